/* Stand-in: the name the app's code gives OpenPDF's BadElementException (com.lowagie.text.BadElementException). */
package i8;

import com.lowagie.text.BadElementException;

public class d_2 extends BadElementException {
    public d_2(String message) {
        super(message);
    }
}
