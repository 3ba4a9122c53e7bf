/*
 * Stand-in: the name the app's code gives OpenPDF's Rectangle (com.lowagie.text.Rectangle).
 * It hands on to that class, adding only the members the code reads under other names.
 */
package i8;

import com.lowagie.text.Rectangle;

public class i0_2 extends Rectangle {
    /** getBottom() */
    public final float N;

    public i0_2(Rectangle rectangle) {
        super(rectangle);
        // N is copied once, so a later setBottom leaves it as it was, unlike getBottom().
        N = rectangle.getBottom();
    }

    /** getHeight() */
    public float c() {
        return getHeight();
    }

    /** getWidth() */
    public float j() {
        return getWidth();
    }
}
