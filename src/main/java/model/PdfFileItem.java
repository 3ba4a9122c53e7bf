package model;

/** A PDF file shown in a list, by its path. */
public class PdfFileItem {

    public String path;

    public void setPath(String path) {
        this.path = path;
    }
}
