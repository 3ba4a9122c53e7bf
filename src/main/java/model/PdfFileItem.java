package model;

import java.io.File;

/**
 * A PDF file in a list: its absolute path and its file name. Two items of one path are one file.
 */
public class PdfFileItem {
    public String path;
    public String name;

    public void setPath(String path) {
        this.path = path;
        this.name = new File(path).getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfFileItem && java.util.Objects.equals(path, ((PdfFileItem) other).path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(path);
    }
}
