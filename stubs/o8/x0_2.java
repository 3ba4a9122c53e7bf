/*
 * Stand-in: the name the app's code gives OpenPDF's PdfContentByte (com.lowagie.text.pdf.PdfContentByte).
 * It hands on to the content byte it wraps, under the member names the code calls.
 */
package o8;

import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;

public class x0_2 {
    public final PdfContentByte content;

    public x0_2(PdfContentByte content) {
        this.content = content;
    }

    /** beginText() */
    public void r(boolean restoreState) {
        content.beginText();
    }

    /** setColorFill(color) */
    public void o0(Color color) {
        content.setColorFill(color);
    }

    /** setFontAndSize(font, size) */
    public void s0(c_2 font, float size) {
        content.setFontAndSize(font.font, size);
    }

    /** setTextMatrix(x, y) */
    public void I0(float x, float y) {
        content.setTextMatrix(x, y);
    }

    /** showText(text) */
    public void N0(String text) {
        content.showText(text);
    }

    /** endText() */
    public void I() {
        content.endText();
    }

    /** addImage(image), at the absolute position the code set on it */
    public void g(i8.q_2 image) {
        image.image.setAbsolutePosition(image.k0, image.l0);
        content.addImage(image.image);
    }
}
