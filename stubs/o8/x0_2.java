/*
 * Stand-in: the name the decompiled code gives OpenPDF's PdfContentByte (com.lowagie.text.pdf.PdfContentByte);
 * it holds the content byte of a stamped page and hands on to it.
 */
package o8;

import com.lowagie.text.pdf.PdfContentByte;

import i8.q_2;

public class x0_2 {
    public final PdfContentByte content;

    public x0_2(PdfContentByte content) {
        this.content = content;
    }

    /** addImage(image), at the image's absolute position */
    public void g(q_2 image) {
        image.image.setAbsolutePosition(image.k0, image.l0);
        content.addImage(image.image);
    }
}
