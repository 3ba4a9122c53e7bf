/* Stand-in: the name the decompiled code gives OpenPDF's DocWriter.getISOBytes; hands on to it. */
package encoding;

import com.lowagie.text.DocWriter;

public final class TextBytes {
    public static byte[] toBytes(String text) {
        return DocWriter.getISOBytes(text);
    }
}
