/*
 * Stand-in: the name the app's code gives OpenPDF's PdfWriter (com.lowagie.text.pdf.PdfWriter).
 * It hands on to that class, adding only the members the code calls under other names.
 */
package o8;

import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.pdf.PdfDocument;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.OutputStream;

public class p3_2 extends PdfWriter {

    protected p3_2(PdfDocument document, OutputStream os) {
        super(document, os);
    }

    /** getPdfIndirectReference() */
    public t1_2 S() {
        return new t1_2(getPdfIndirectReference());
    }

    /** getCurrentPage() */
    public t1_2 L() {
        return new t1_2(getPageReference(getCurrentPageNumber()));
    }

    /** addToBody(dictionary, reference) */
    public void v(d1_2 dictionary, t1_2 reference) throws IOException {
        addToBody(dictionary.dictionary, reference);
    }

    /** addToBody(dictionary); a failed write comes back as OpenPDF's ExceptionConverter */
    public s1_2 u(d1_2 dictionary) {
        try {
            return new s1_2(addToBody(dictionary.dictionary));
        } catch (IOException e) {
            throw new ExceptionConverter(e);
        }
    }
}
