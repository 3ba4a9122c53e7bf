/*
 * Stand-in: the name the decompiled code gives a listener of the PDF view
 * (com.github.barteksc.pdfviewer.listener, not served).
 */
package pdfview;

public interface PageErrorListener {
    void onPageError(int page, Throwable t);
}
