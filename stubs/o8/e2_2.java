/* Stand-in: the name the decompiled code gives OpenPDF's PdfNumber (com.lowagie.text.pdf.PdfNumber). */
package o8;

import com.lowagie.text.pdf.PdfNumber;

public class e2_2 extends PdfNumber {
    public e2_2(int value) {
        super(value);
    }
}
