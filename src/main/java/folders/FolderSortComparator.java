/*
 * Orders files by last-modified time, newest first; a missing file reports a time of 0 and so
 * sorts last.
 */
package folders;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/** The order of the output folders: newest first, as the split folder list orders its folders. */
public class FolderSortComparator implements Comparator<File> {

    public FolderSortComparator(Context context) {
    }

    @Override
    public int compare(File a, File b) {
        // Swapping the arguments reverses the natural order: with b at 2000 and a at 1000 the
        // result is positive, so a goes after b.
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
