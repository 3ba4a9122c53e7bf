/* Stand-in: the name the decompiled code gives the colour OpenPDF takes (java.awt.Color). */
package i8;

public class e_2 extends java.awt.Color {
    public e_2(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
