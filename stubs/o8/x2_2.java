/*
 * Stand-in: the name the decompiled code gives OpenPDF's PdfReader (com.lowagie.text.pdf.PdfReader).
 * It hands on to that class, adding only the members the code calls under other names.
 */
package o8;

import com.lowagie.text.pdf.PRIndirectReference;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;

import i8.i0_2;

import java.io.IOException;

public class x2_2 extends PdfReader {

    /** The page references (PdfReader.PageRefs). */
    public final b_2 j = new b_2();

    public x2_2(String filename, byte[] ownerPassword) throws IOException {
        super(filename, ownerPassword);
    }

    /** getNumberOfPages() */
    public int k() {
        return getNumberOfPages();
    }

    /** close() */
    public void c() {
        close();
    }

    /** getPdfObject(PdfObject), for a page dictionary */
    public static d1_2 t(PdfObject object) {
        return new d1_2((PdfDictionary) getPdfObject(object));
    }

    /** getPageSize(PdfDictionary) */
    public i0_2 r(d1_2 page) {
        return new i0_2(getPageSize(page.dictionary));
    }

    public class b_2 {
        /** getPageOrigRef(int) */
        public PRIndirectReference b(int page) {
            return getPageOrigRef(page);
        }

        /** releasePage(int) */
        public void e(int page) {
            releasePage(page);
        }
    }
}
