/*
 * Stand-in: the name the app's code gives OpenPDF's PdfReader (com.lowagie.text.pdf.PdfReader).
 * It hands on to that class, adding only the members the code calls under other names.
 */
package o8;

import com.lowagie.text.pdf.PRIndirectReference;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfString;

import java.io.IOException;

import i8.i0_2;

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

    /** close() */
    public void c() {
        close();
    }

    /** getPdfObject(object), for a page dictionary */
    public static d1_2 t(PdfObject object) {
        return new d1_2((PdfDictionary) getPdfObject(object));
    }

    /** getPageSize(pageDictionary) */
    public i0_2 r(d1_2 page) {
        return new i0_2(getPageSize(page.dictionary));
    }

    /**
     * getPdfObjectRelease(object), handed back under the code's names for arrays, dictionaries and strings.
     */
    public static Object w(PdfObject object) {
        PdfObject direct = getPdfObjectRelease(object instanceof h2_2 ? ((h2_2) object).object : object);
        if (direct instanceof PdfArray && !(direct instanceof q0_2)) {
            return new q0_2((PdfArray) direct);
        }
        if (direct instanceof PdfDictionary) {
            return new d1_2((PdfDictionary) direct);
        }
        if (direct instanceof PdfString && !(direct instanceof k3_2)) {
            return new k3_2((PdfString) direct);
        }
        return direct;
    }

    public class b_2 {
        /** getPageOrigRef(page) */
        public PRIndirectReference b(int page) {
            return getPageOrigRef(page);
        }

        /** releasePage(page) */
        public void e(int page) {
            releasePage(page);
        }
    }
}
