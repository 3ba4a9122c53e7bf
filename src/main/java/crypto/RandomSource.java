/*
 * Returns random byte arrays taken from one shared ARCFOUR generator, keyed once from
 * SecureRandom; each zeroed array is encrypted in place.
 */
package crypto;

import com.lowagie.text.pdf.crypto.ARCFOUREncryption;

import java.security.SecureRandom;

public final class RandomSource {
    public static ARCFOUREncryption generator = new ARCFOUREncryption();

    // Keys the stream cipher with bytes from a secure random source.
    static {
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        generator.prepareARCFOURKey(seed);
    }

    public static byte[] randomBytes(int size) {
        byte[] iv = new byte[size];
        // Every call advances one shared cipher state, so the lock keeps concurrent callers from
        // interleaving.
        synchronized (generator) {
            generator.encryptARCFOUR(iv, 0, size, iv, 0);
        }
        return iv;
    }
}
