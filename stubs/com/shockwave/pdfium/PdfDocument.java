/*
 * Stand-in for pdfium's PdfDocument (com.shockwave.pdfium, native, not served): an open document,
 * read with OpenPDF, and the pages opened so far.
 */
package com.shockwave.pdfium;

import com.lowagie.text.pdf.PdfReader;

import java.util.HashMap;
import java.util.Map;

public class PdfDocument {
    /**
     * An OpenPDF reader in place of pdfium's native document pointer.
     */
    final PdfReader reader;
    public final Map<Integer, Long> mNativePagesPtr = new HashMap<>();

    PdfDocument(PdfReader reader) {
        this.reader = reader;
    }
}
