/* Stand-in: the name the app's code gives OpenPDF's PdfString (com.lowagie.text.pdf.PdfString). */
package o8;

import com.lowagie.text.pdf.PdfString;

public class k3_2 extends PdfString {
    public k3_2(String value, String encoding) {
        super(value, encoding);
    }

    public k3_2(PdfString string) {
        super(string.getBytes());
        setHexWriting(string.isHexWriting());
    }

    /** getBytes() */
    public byte[] k() {
        return getBytes();
    }
}
