/* Stand-in: the name the decompiled code gives OpenPDF's PdfEncodings (com.lowagie.text.pdf.PdfEncodings); hands on to it. */
package o8;

import com.lowagie.text.pdf.PdfEncodings;

public class h1_2 {
    /** convertToString(bytes, encoding) */
    public static String d(byte[] bytes, String encoding) {
        return PdfEncodings.convertToString(bytes, encoding);
    }
}
