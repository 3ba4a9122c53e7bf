/*
 * Input stream that copies each byte it reads into an output stream, so the output receives
 * exactly what the caller consumed, in the same order. Each read variant writes only the bytes
 * actually returned, and close shuts both streams.
 */
package io.tee;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends InputStream {
    public final InputStream input;
    public final OutputStream output;

    public TeeInputStream(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    @Override
    public int read() throws IOException {
        int result = input.read();
        // A result of -1 marks end of stream and is not copied.
        if (result >= 0) {
            output.write(result);
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int toRead = offset;
        int read = input.read(buffer, toRead, length);
        // When zero or -1 bytes are read, nothing is written; otherwise only the filled part of
        // the buffer, starting at offset, is copied.
        if (read > 0) {
            output.write(buffer, toRead, read);
        }
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int read = input.read(buffer, 0, buffer.length);
        if (read > 0) {
            output.write(buffer, 0, read);
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        // If input.close throws, output.close is not reached.
        input.close();
        output.close();
    }
}
