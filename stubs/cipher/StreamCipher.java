/* Stand-in: the name the decompiled code gives OpenPDF's ARCFOUREncryption (RC4); hands on to it. */
package cipher;

import com.lowagie.text.pdf.crypto.ARCFOUREncryption;

public class StreamCipher extends ARCFOUREncryption {
    public StreamCipher(int unused) {
    }

    public void prepareKey(byte[] key) {
        prepareARCFOURKey(key);
    }

    public void process(byte[] in, int off, int len, byte[] out, int outOff) {
        encryptARCFOUR(in, off, len, out, outOff);
    }
}
