/*
 * Declares a controller bound to a PDFView: attach and detach, page and offset updates, a load
 * callback, and show and hide.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

@SuppressWarnings("unused")
public interface PdfViewController {

    void attachTo(PDFView view);

    void setPage(final int pageNumber);

    void onLoadComplete();

    @SuppressWarnings("unused")
    boolean isShowing();

    void setOffset(float offset);

    void onDetach();

    void show();

    void hide();
}
