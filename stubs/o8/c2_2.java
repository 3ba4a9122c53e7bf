/* Stand-in: the name the decompiled code gives OpenPDF's PdfName (com.lowagie.text.pdf.PdfName); the names are OpenPDF's. */
package o8;

import com.lowagie.text.pdf.PdfName;

public class c2_2 extends PdfName {
    /** PdfName.PARENT */
    public static final c2_2 r5 = new c2_2(PdfName.PARENT);
    /** PdfName.PAGES */
    public static final c2_2 n5 = new c2_2(PdfName.PAGES);
    /** PdfName.COUNT */
    public static final c2_2 n1 = new c2_2(PdfName.COUNT);
    /** PdfName.KIDS */
    public static final c2_2 R3 = new c2_2(PdfName.KIDS);
    /** PdfName.NAMES */
    public static final c2_2 E4 = new c2_2(PdfName.NAMES);
    /** PdfName.LIMITS */
    public static final c2_2 e4 = new c2_2(PdfName.LIMITS);

    public c2_2(PdfName name) {
        super(name.getBytes());
    }
}
