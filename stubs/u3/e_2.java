/*
 * Stand-in: the name the app's code gives the PDF view's page-error listener (OnPageErrorListener.onPageError = e)
 * (com.github.barteksc.pdfviewer.listener, not served).
 */
package u3;

public interface e_2 {
    void e(int page, Throwable t);
}
