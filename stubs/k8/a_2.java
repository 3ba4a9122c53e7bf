/* Stand-in: the name the decompiled code gives OpenPDF's MessageLocalization; hands on to it. */
package k8;

import com.lowagie.text.error_messages.MessageLocalization;

public class a_2 {
    /** getComposedMessage(key) */
    public static String b(String key) {
        return MessageLocalization.getComposedMessage(key);
    }
}
