/* Stand-in: the name the app's code gives OpenPDF's DocumentException (com.lowagie.text.DocumentException). */
package i8;

import com.lowagie.text.DocumentException;

public class k_2 extends DocumentException {
}
