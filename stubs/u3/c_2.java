/*
 * Stand-in: the name the app's code gives the PDF view's load-complete listener (OnLoadCompleteListener.loadComplete = d)
 * (com.github.barteksc.pdfviewer.listener, not served).
 */
package u3;

public interface c_2 {
    void d(int nbPages);
}
