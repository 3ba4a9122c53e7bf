/*
 * Plain mutable record of display text. size and date are ready-to-show strings rather than
 * numbers, path locates the entry, and callers change selected in place.
 */
package app.files.ui;

/** One entry of a listing: a folder (folder lists) or a file (file lists). */
public class FolderFileItem {
    public String name;
    public String size;
    public String date;
    public String path;
    public boolean selected;

    public FolderFileItem(String name, String size, String date, String path, boolean selected) {
        this.name = name;
        this.size = size;
        this.date = date;
        this.path = path;
        this.selected = selected;
    }
}
