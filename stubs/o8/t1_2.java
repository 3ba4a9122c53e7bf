/* Stand-in: the name the app's code gives OpenPDF's PdfIndirectReference; it refers to the same object. */
package o8;

import com.lowagie.text.pdf.PdfIndirectReference;

public class t1_2 extends PdfIndirectReference {
    public t1_2(PdfIndirectReference reference) {
        number = reference.getNumber();
        generation = reference.getGeneration();
        setContent(number + " " + generation + " R");
    }
}
