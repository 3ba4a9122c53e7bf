/*
 * Stand-in: another name the app's code gives OpenPDF's PdfReader; it is o8.x2_2 (PdfReader) with the
 * two members the code reads under these names.
 */
package pdfdoc;

import java.io.IOException;

import o8.x2_2;

public class PageCounter extends x2_2 {
    public final boolean encrypted;

    public PageCounter(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
        encrypted = isEncrypted();
    }

    public int getPageCount() {
        return getNumberOfPages();
    }
}
