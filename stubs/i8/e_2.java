/*
 * Stand-in: the name the decompiled code gives the PDF library's colour; OpenPDF's colours are java.awt.Color.
 */
package i8;

import java.awt.Color;

public class e_2 extends Color {

    public e_2(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
