/*
 * Holds a file's path and name plus its page ranges.
 */
package midenor;

import java.util.ArrayList;

public class FileEntry {
    public String path, name;
    public ArrayList<LongRange> pages = new ArrayList<>();
}
