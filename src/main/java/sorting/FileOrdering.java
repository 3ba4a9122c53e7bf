/*
 * Holds one stateless comparator that can be shared across sorts; b.pdf sorts before C.pdf, which
 * a case-sensitive compare would reverse.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/** Orders for listed files. */
public class FileOrdering {
    /** By name, ignoring case. */
    public static final Comparator<File> NAME_ORDER = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            // Only the last path segment is compared, so files with the same name in different
            // folders tie.
            return a.getName().compareToIgnoreCase(b.getName());
        }
    };
}
