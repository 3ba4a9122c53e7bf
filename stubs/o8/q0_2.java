/* Stand-in: the name the app's code gives OpenPDF's PdfArray (com.lowagie.text.pdf.PdfArray). */
package o8;

import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfObject;

import java.util.ArrayList;

public class q0_2 extends PdfArray {
    /** The array's own element list (arrayList): what is added to it is in the array. */
    public final ArrayList<PdfObject> P;

    public q0_2() {
        P = (ArrayList<PdfObject>) arrayList;
    }

    public q0_2(PdfArray array) {
        super(array);
        P = (ArrayList<PdfObject>) arrayList;
    }

    /** add(object) */
    public boolean Q(PdfObject object) {
        return add(object);
    }

    /** getPdfObject(index) */
    public h2_2 Z(int index) {
        PdfObject object = getPdfObject(index);
        return object == null || object instanceof h2_2 ? (h2_2) object : new h2_2(object);
    }
}
