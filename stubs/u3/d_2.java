/*
 * Stand-in: the name the app's code gives the PDF view's page-change listener (OnPageChangeListener.onPageChanged = c)
 * (com.github.barteksc.pdfviewer.listener, not served).
 */
package u3;

public interface d_2 {
    void c(int page, int pageCount);
}
