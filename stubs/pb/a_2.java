/* Stand-in: the name the decompiled code gives BouncyCastle's io.Streams; hands on to it. */
package pb;

import org.bouncycastle.util.io.Streams;

import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    /** Streams.readFully(in, buf, off, len) */
    public static int b(InputStream in, byte[] buf, int off, int len) throws IOException {
        return Streams.readFully(in, buf, off, len);
    }
}
