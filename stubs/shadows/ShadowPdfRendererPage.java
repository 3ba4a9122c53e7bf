/*
 * Stand-in: a Robolectric shadow for android.graphics.pdf.PdfRenderer.Page (see ShadowPdfRenderer). It gives the
 * page's real size in points and renders a blank white page.
 */
package shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private int width;
    private int height;

    static void sizeOf(PdfRenderer.Page page, int width, int height) {
        ShadowPdfRendererPage shadow = Shadow.extract(page);
        shadow.width = width;
        shadow.height = height;
    }

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        // Clip, transform and render mode are ignored and the whole bitmap turns white, whereas
        // the platform draws the page within the clip.
        destination.eraseColor(Color.WHITE);
    }

    @Implementation
    protected void close() {
    }
}
