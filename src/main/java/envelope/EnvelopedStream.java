/*
 * Wraps an input stream in a 32768-byte buffer and then a FullReadStream, whose bulk read keeps
 * reading until the requested length is filled or the stream ends. Callers read only through the
 * input field.
 */
package envelope;

import org.bouncycastle.util.io.Streams;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EnvelopedStream
{
    public InputStream input;

    public EnvelopedStream(InputStream in)
    {
        // The identifier is built and not kept
        String typeId = sa.b_2.n.M;
        new ja.n_2(typeId);
        input = new EnvelopedStream.FullReadStream(new BufferedInputStream(in, 32768));
    }

    public static class FullReadStream
        extends FilterInputStream
    {
        public  FullReadStream(InputStream in)
        {
            super(in);
        }

        @Override
        public int read(byte[] b, int off, int len)
            throws IOException
        {
            // Streams.readFully loops until len bytes arrive or the stream ends and returns the
            // count. A count of zero becomes -1, so callers see end of stream instead of an empty
            // read. For example, asking for 100 bytes with 30 left returns 30, and the next call
            // returns -1.
            int i = Streams.readFully(in, b, off, len);
            if (i <= 0)
                i = -1;
            return i;
        }
    }
}
