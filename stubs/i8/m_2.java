/* Stand-in: the name the decompiled code gives OpenPDF's ExceptionConverter (com.lowagie.text.ExceptionConverter). */
package i8;

import com.lowagie.text.ExceptionConverter;

public class m_2 extends ExceptionConverter {
    public m_2(Exception e) {
        super(e);
    }
}
