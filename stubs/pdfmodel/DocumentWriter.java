/* Stand-in: the name the app's code gives OpenPDF's PdfWriter version names; hands on to them. */
package pdfmodel;

import com.lowagie.text.pdf.PdfWriter;

public final class DocumentWriter {
    public static final NameObject VERSION_1_2 = new NameObject(PdfWriter.PDF_VERSION_1_2);
    public static final NameObject VERSION_1_3 = new NameObject(PdfWriter.PDF_VERSION_1_3);
    public static final NameObject VERSION_1_4 = new NameObject(PdfWriter.PDF_VERSION_1_4);
    public static final NameObject VERSION_1_5 = new NameObject(PdfWriter.PDF_VERSION_1_5);
    public static final NameObject VERSION_1_6 = new NameObject(PdfWriter.PDF_VERSION_1_6);
    public static final NameObject VERSION_1_7 = new NameObject(PdfWriter.PDF_VERSION_1_7);
}
