/*
 * Stand-in: a Robolectric shadow for the platform's android.graphics.pdf.PdfRenderer, which is native and does not
 * run under Robolectric. It reads the real page count and page sizes with OpenPDF; pages render blank (white).
 */
package shadows;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private int[] widths = new int[0];
    private int[] heights = new int[0];

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The descriptor stays open: it belongs to the caller.
        PdfReader reader = new PdfReader(new FileInputStream(input.getFileDescriptor()).readAllBytes());
        int count = reader.getNumberOfPages();
        widths = new int[count];
        heights = new int[count];
        for (int i = 0; i < count; i++) {
            Rectangle size = reader.getPageSizeWithRotation(i + 1);
            widths[i] = (int) size.getWidth();
            heights[i] = (int) size.getHeight();
        }
        reader.close();
    }

    @Implementation
    protected int getPageCount() {
        return widths.length;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The platform throws IllegalStateException while another page is still open; this shadow
        // lets any number stay open.
        if (index < 0 || index >= widths.length) {
            throw new IllegalArgumentException("Invalid page index");
        }
        try {
            Constructor<PdfRenderer.Page> constructor =
                    PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
            constructor.setAccessible(true);
            PdfRenderer.Page page = constructor.newInstance(null, index);
            ShadowPdfRendererPage.sizeOf(page, widths[index], heights[index]);
            return page;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does nothing, while the platform closes the descriptor and rejects later calls; here pages
     * can still be opened.
     */
    @Implementation
    protected void close() {
    }
}
