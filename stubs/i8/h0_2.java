/* Stand-in: the name the decompiled code gives OpenPDF's Phrase (com.lowagie.text.Phrase). */
package i8;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;

public class h0_2 extends Phrase {
    public h0_2(float leading, String text, Font font) {
        super(leading, text, font);
    }
}
