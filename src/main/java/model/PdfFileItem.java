package model;

import java.io.File;

/**
 * A PDF file in a list: its absolute path and its file name.
 */
public class PdfFileItem {
    public String path;
    public String name;

    public void setPath(String path) {
        this.path = path;
        this.name = new File(path).getName();
    }
}
