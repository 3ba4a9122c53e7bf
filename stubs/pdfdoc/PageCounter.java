/*
 * Stand-in: the name the decompiled code gives OpenPDF's PdfReader (com.lowagie.text.pdf.PdfReader).
 * It hands on to that class, adding only the two members the code reads under other names.
 */
package pdfdoc;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

public class PageCounter extends PdfReader {
    public final boolean encrypted;

    public PageCounter(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
        encrypted = isEncrypted();
    }

    public int getPageCount() {
        return getNumberOfPages();
    }
}
