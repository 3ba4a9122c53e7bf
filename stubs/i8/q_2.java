/*
 * Stand-in: the name the app's code gives OpenPDF's Image (com.lowagie.text.Image); it holds the image and
 * the absolute position the code sets (k0, l0), which o8.x0_2.g applies when it adds the image.
 */
package i8;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;

public class q_2 {
    public final Image image;
    public float k0, l0;

    public q_2(Image image) {
        this.image = image;
    }

    /** getInstance(bytes) */
    public static q_2 H(byte[] bytes) throws BadElementException, IOException {
        return new q_2(Image.getInstance(bytes));
    }
}
