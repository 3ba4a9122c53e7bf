/*
 * Stand-in: the name the app's code gives OpenPDF's PdfObject (com.lowagie.text.pdf.PdfObject).
 * It holds the object it stands for and writes it as that object.
 */
package o8;

import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfWriter;

import java.io.IOException;
import java.io.OutputStream;

public class h2_2 extends PdfObject {
    public final PdfObject object;

    public h2_2(PdfObject object) {
        super(object.type());
        this.object = object;
    }

    @Override
    public void toPdf(PdfWriter writer, OutputStream os) throws IOException {
        object.toPdf(writer, os);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
