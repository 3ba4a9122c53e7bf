/*
 * Stand-in: the name the decompiled code gives OpenPDF's PdfReader (com.lowagie.text.pdf.PdfReader).
 * It hands on to that class, adding only the members the code calls under other names.
 */
package o8;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;

import i8.i0_2;

public class x2_2 extends PdfReader {

    public x2_2(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
    }

    /** getNumberOfPages() */
    public int k() {
        return getNumberOfPages();
    }

    /** selectPages(ranges) */
    public void T(String ranges) {
        selectPages(ranges);
    }

    /** getPageRotation(page) */
    public int o(int page) {
        return getPageRotation(page);
    }

    /** getPageSize(page) */
    public i0_2 q(int page) {
        return new i0_2(getPageSize(page));
    }
}
