/*
 * Divides a file's length twice with integer division. For example, 3,000,000 bytes divided by
 * 1024 twice gives 2.
 */
package app.addpage.callbacks;

import java.io.File;

public final class FileSizeCalc {
    public static long divideFileLength(File file, long by1, long by2) {
        return (file.length() / by1) / by2;
    }
}
