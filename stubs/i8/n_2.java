/* Stand-in: the name the app's code gives OpenPDF's Font (com.lowagie.text.Font). */
package i8;

import com.lowagie.text.Font;

public class n_2 extends Font {
    public n_2(o8.c_2 baseFont, float size, int style, java.awt.Color color) {
        super(baseFont.font, size, style, color);
    }
}
