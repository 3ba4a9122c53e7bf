/* Stand-in: the name the app's code gives OpenPDF's ColumnText (com.lowagie.text.pdf.ColumnText). */
package o8;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;

public class n_2 {
    /** showTextAligned(canvas, alignment, phrase, x, y, rotation) */
    public static void r(x0_2 canvas, int alignment, Phrase phrase, float x, float y, float rotation) {
        ColumnText.showTextAligned(canvas.content, alignment, phrase, x, y, rotation);
    }
}
