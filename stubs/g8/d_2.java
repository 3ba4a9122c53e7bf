/*
 * Stand-in: the name the app's code gives the PDF view's FileSource
 * (com.github.barteksc.pdfviewer.source.FileSource, not served): the file a document is read from.
 */
package g8;

import java.io.File;

public class d_2 {
    public final File file;

    public d_2(File file) {
        this.file = file;
    }
}
