/*
 * Stand-in: the name the app's code gives OpenPDF's PdfDictionary (com.lowagie.text.pdf.PdfDictionary),
 * a page dictionary read through x2_2.t or a tree node the code builds; it holds the dictionary it stands for.
 */
package o8;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;

public class d1_2 {
    public final PdfDictionary dictionary;

    public d1_2(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public d1_2() {
        this(new PdfDictionary());
    }

    /** PdfDictionary(type) */
    public d1_2(PdfName type) {
        this(new PdfDictionary(type));
    }

    /** put(key, value) */
    public void c0(PdfName key, PdfObject value) {
        dictionary.put(key, value);
    }

    /** get(key) */
    public PdfObject R(PdfName key) {
        return dictionary.get(key);
    }
}
