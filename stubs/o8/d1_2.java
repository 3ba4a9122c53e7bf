/*
 * Stand-in: the name the decompiled code gives OpenPDF's PdfDictionary (com.lowagie.text.pdf.PdfDictionary),
 * here a page dictionary read through x2_2.t; it holds the dictionary it stands for.
 */
package o8;

import com.lowagie.text.pdf.PdfDictionary;

public class d1_2 {
    public final PdfDictionary dictionary;

    public d1_2(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }
}
