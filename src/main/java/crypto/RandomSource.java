package crypto;

import java.security.SecureRandom;

import cipher.StreamCipher;

public final class RandomSource {
    public static StreamCipher generator = new StreamCipher(3);

    // Keys the stream cipher with bytes from a secure random source.
    static {
        // A 32-byte seed from SecureRandom keys the shared generator once, at class load.
        byte[] seed = new byte[32];
        new SecureRandom().nextBytes(seed);
        generator.prepareKey(seed);
    }

    public static byte[] randomBytes(int size) {
        byte[] iv = new byte[size];
        // Calls share one generator, so they run under its lock.
        synchronized (generator) {
            generator.process(iv, 0, size, iv, 0);
        }
        return iv;
    }
}
