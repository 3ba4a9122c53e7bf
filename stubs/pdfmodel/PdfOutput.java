/* Stand-in: the name the decompiled code gives OpenPDF's OutputStreamCounter; hands on to it. */
package pdfmodel;

import com.lowagie.text.pdf.OutputStreamCounter;

import java.io.OutputStream;

public class PdfOutput extends OutputStreamCounter {
    public PdfOutput(OutputStream out) {
        super(out);
    }
}
