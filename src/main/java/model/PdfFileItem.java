/*
 * A mutable list entry: only setPath keeps name in step with path, and equals and hashCode look at
 * path alone, ignoring name.
 */
package model;

import java.io.File;
import java.util.Objects;

/**
 * A PDF file in a list: its absolute path and its file name. Two items of one path are one file.
 */
public class PdfFileItem {
    public String path;
    public String name;

    public void setPath(String path) {
        this.path = path;
        // /a/b/x.pdf gives the name x.pdf; assigning path directly leaves name stale.
        this.name = new File(path).getName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfFileItem && Objects.equals(path, ((PdfFileItem) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
