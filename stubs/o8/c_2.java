/*
 * Stand-in: the name the app's code gives OpenPDF's BaseFont (com.lowagie.text.pdf.BaseFont).
 * It hands on to the font it wraps, under the member names the code calls.
 */
package o8;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public class c_2 {
    public final BaseFont font;

    public c_2(BaseFont font) {
        this.font = font;
    }

    /** BaseFont.createFont(name, encoding, embedded) */
    public static c_2 d(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        return new c_2(BaseFont.createFont(name, encoding, embedded));
    }

    /** getWidthPoint(text, fontSize) */
    public float t(String text, float fontSize) {
        return font.getWidthPoint(text, fontSize);
    }

    /** getAscentPoint(text, fontSize) */
    public float g(String text, float fontSize) {
        return font.getAscentPoint(text, fontSize);
    }

    /** getDescentPoint(text, fontSize) */
    public float k(String text, float fontSize) {
        return font.getDescentPoint(text, fontSize);
    }
}
