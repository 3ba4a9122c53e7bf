/*
 * SHA-1 compression on top of DigestBase's four-byte buffer: each full buffer becomes one
 * big-endian word in words, and after 16 words compress mixes them into the five state words h0 to
 * h4. Padding and the bit length are left to the caller, who writes them into words and then calls
 * compress, as EncodedExtensionValue.match does. Reset restores the starting state and clears
 * every buffer.
 */
package digest;

public class Sha1Digest extends DigestBase
{
    public int h0, h1, h2, h3, h4;

    /**
     * The first 16 entries are filled by processBlock, and entries 16 to 79 are recomputed from
     * them inside compress.
     */
    public int[] words = new int[80];
    /**
     * Count of words filled in the current 16-word block, which is between 0 and 15 between calls.
     */
    public int wordIndex;

    /**
     * Default constructor.
     */
    public Sha1Digest()
    {
        reset();
    }

    /**
     * Clear the internal state of the digest object, ready to compute a new digest.
     */
    public void reset()
    {
        super.totalLength = 0;
        super.bufferOffset = 0;

        for (int i = 0; i != buffer.length; i++)
        {
            buffer[i] = 0;
        }

        // These are the standard SHA-1 initial chaining values.
        h0 = 0x67452301;
        h1 = 0xefcdab89;
        h2 = 0x98badcfe;
        h3 = 0x10325476;
        h4 = 0xc3d2e1f0;

        wordIndex = 0;

        // All 80 words are zeroed here, while compress clears only the first 16.
        for (int i = 0; i != words.length; i++)
        {
            words[i] = 0;
        }
    }

    /**
     * Reads exactly four bytes from offset, most significant first, so bytes 01 02 03 04 become
     * 0x01020304; the caller must supply at least four bytes there.
     */
    public void processBlock(byte[] block, int offset)
    {
        //
        // make 16 ints
        //
		words[wordIndex] = (block[offset++]&0xff) << 24 | (block[offset++]&0xff) << 16 | (block[offset++]&0xff) << 8  | block[offset++]&0xff;

        // The sixteenth word triggers compress, which also sets wordIndex back to 0.
        if (++wordIndex == 16)
        {
            //
            // process block
            //
            compress();
        }
    }

    public void compress()
    {
        //
        // expand 16 word block into 80 word blocks.
        //
        for (int i = 16; i < 80; i++)
        {
            // Each extra word is the XOR of four earlier words rotated left by one bit.
            int t = words[i - 3] ^ words[i - 8] ^ words[i - 14] ^ words[i - 16];
            words[i] = (t << 1) | (t >>> 31);
        }

        //
        // set up working variables.
        //
        int     a = h0;
        int     b = h1;
        int     c = h2;
        int     d = h3;
        int     e = h4;
        int     idx = 0;

        // Each of the four loops makes 20 rounds as four passes of five steps; instead of shifting
        // a through e after each round, the steps rotate which variable plays each role, and (x <<
        // 30 | x >>> 2) is a left rotation by 30.
        for (int j = 0; j < 4; j++)
        {
            // e = (a << 5) + f(b, c, d) + e + k + w;
            e += (a << 5 | a >>> 27) + ch(b, c, d) + 0x5a827999 + words[idx++];
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + ch(a, b, c) + 0x5a827999 + words[idx++];
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + ch(e, a, b) + 0x5a827999 + words[idx++];
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + ch(d, e, a) + 0x5a827999 + words[idx++];
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + ch(c, d, e) + 0x5a827999 + words[idx++];
            c = (c << 30 | c >>> 2);
        }

        // Rounds 20 to 39 use the parity of the three words.
        for (int j = 0; j < 4; j++)
        {
            // e = (a << 5) + f(b, c, d) + e + k + w;
            e += (a << 5 | a >>> 27) + (b ^ c ^ d) + 0x6ed9eba1 + words[idx++];
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + (a ^ b ^ c) + 0x6ed9eba1 + words[idx++];
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + (e ^ a ^ b) + 0x6ed9eba1 + words[idx++];
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + (d ^ e ^ a) + 0x6ed9eba1 + words[idx++];
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + (c ^ d ^ e) + 0x6ed9eba1 + words[idx++];
            c = (c << 30 | c >>> 2);
        }

        // Rounds 40 to 59 use the majority function.
        for (int j = 0; j < 4; j++)
        {
            // e = (a << 5) + f(b, c, d) + e + k + w;
            e += (a << 5 | a >>> 27) + maj(b, c, d) + 0x8f1bbcdc + words[idx++];
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + maj(a, b, c) + 0x8f1bbcdc + words[idx++];
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + maj(e, a, b) + 0x8f1bbcdc + words[idx++];
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + maj(d, e, a) + 0x8f1bbcdc + words[idx++];
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + maj(c, d, e) + 0x8f1bbcdc + words[idx++];
            c = (c << 30 | c >>> 2);
        }

        // Rounds 60 to 79 use parity again; j <= 3 still gives four passes, and idx ends at 80.
        for (int j = 0; j <= 3; j++)
        {
            // e = (a << 5) + f(b, c, d) + e + k + w;
            e += (a << 5 | a >>> 27) + (b ^ c ^ d) + 0xca62c1d6 + words[idx++];
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + (a ^ b ^ c) + 0xca62c1d6 + words[idx++];
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + (e ^ a ^ b) + 0xca62c1d6 + words[idx++];
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + (d ^ e ^ a) + 0xca62c1d6 + words[idx++];
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + (c ^ d ^ e) + 0xca62c1d6 + words[idx++];
            c = (c << 30 | c >>> 2);
        }

        // Adding into the state, wrapping modulo 2^32 through int overflow, chains this block onto
        // the earlier ones.
        h0 += a;
        h1 += b;
        h2 += c;
        h3 += d;
        h4 += e;

        //
        // reset the offset and clean out the word buffer.
        //
        wordIndex = 0;
        // Only 16 words need clearing because 16 to 79 are rebuilt on the next call; the zeroing
        // also lets a caller set just words 14 and 15 for the final block.
        for (int i = 0; i != 16; i++)
        {
            words[i] = 0;
        }
    }

    /*
     * f1 is the 'traditional' Sha-1 internal function.
     */
    public final int ch(
            int     x,
            int     y,
            int     z)
    {
        // Bitwise choose: each result bit comes from y where x has a 1 and from z where x has a 0.
        return ((x & y) | ((~x) & z));
    }

    /*
     * f3 is the 'traditional' Sha-1 internal function.
     */
    public final int maj(
            int     x,
            int     y,
            int     z)
    {
        // Bitwise majority: a result bit is 1 when at least two of x, y and z have it set.
        return ((x & y) | (x & z) | (y & z));
    }
}
