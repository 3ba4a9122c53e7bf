/* Stand-in: the name the app's code gives OpenPDF's PdfIndirectObject (an object written to the body). */
package o8;

import com.lowagie.text.pdf.PdfIndirectObject;

public class s1_2 {
    public final PdfIndirectObject object;

    public s1_2(PdfIndirectObject object) {
        this.object = object;
    }

    /** getIndirectReference() */
    public t1_2 a() {
        return new t1_2(object.getIndirectReference());
    }
}
