/*
 * Stand-in: the name the app's code gives OpenPDF's PdfStamper (com.lowagie.text.pdf.PdfStamper).
 * It hands on to that class, adding only the members the code calls under other names.
 */
package o8;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

public class h3_2 extends PdfStamper {

    public h3_2(PdfReader reader, OutputStream os) throws DocumentException, IOException {
        super(reader, os);
    }

    /** setEncryption(userPassword, ownerPassword, permissions, encryptionType) */
    public void e(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionType)
            throws DocumentException {
        setEncryption(userPassword, ownerPassword, permissions, encryptionType);
    }

    /** close() */
    public void a() throws DocumentException, IOException {
        close();
    }

    /** getOverContent(page) */
    public x0_2 b(int page) {
        return new x0_2(getOverContent(page));
    }

    /** getUnderContent(page) */
    public x0_2 c(int page) {
        return new x0_2(getUnderContent(page));
    }
}
