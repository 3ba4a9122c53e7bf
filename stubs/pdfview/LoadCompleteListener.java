/*
 * Stand-in: the name the app's code gives a listener of the PDF view
 * (com.github.barteksc.pdfviewer.listener, not served).
 */
package pdfview;

public interface LoadCompleteListener {
    void onLoadComplete(int nbPages);
}
