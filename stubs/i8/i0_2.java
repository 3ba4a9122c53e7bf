/* Stand-in: the name the decompiled code gives OpenPDF's Rectangle (com.lowagie.text.Rectangle). */
package i8;

import com.lowagie.text.Rectangle;

public class i0_2 extends Rectangle {
    public i0_2(Rectangle rectangle) {
        super(rectangle);
    }

    /** getWidth() */
    public float j() {
        return getWidth();
    }

    /** getHeight() */
    public float c() {
        return getHeight();
    }
}
