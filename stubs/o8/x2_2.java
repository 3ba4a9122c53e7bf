/*
 * Stand-in: the name the decompiled code gives OpenPDF's PdfReader (com.lowagie.text.pdf.PdfReader);
 * k() is getNumberOfPages().
 */
package o8;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

public class x2_2 extends PdfReader {

    public x2_2(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
    }

    public int k() {
        return getNumberOfPages();
    }
}
