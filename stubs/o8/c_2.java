/*
 * Stand-in: the name the decompiled code gives OpenPDF's BaseFont (com.lowagie.text.pdf.BaseFont);
 * it holds the font and hands on to it.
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

    /** createFont(name, encoding, embedded) */
    public static c_2 d(String name, String encoding, boolean embedded) throws DocumentException, IOException {
        return new c_2(BaseFont.createFont(name, encoding, embedded));
    }

    /** getWidthPoint(text, size) */
    public float t(String text, float size) {
        return font.getWidthPoint(text, size);
    }

    /** getAscentPoint(text, size) */
    public float g(String text, float size) {
        return font.getAscentPoint(text, size);
    }

    /** getDescentPoint(text, size) */
    public float k(String text, float size) {
        return font.getDescentPoint(text, size);
    }
}
