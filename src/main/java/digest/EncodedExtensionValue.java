/*
 * Selector that tests objects against stored parameters, value and encoding fields. For a za.a_2
 * with value set, match checks d.a.N's O and N.y() against parameters and value. With only
 * encoding set, it hands encoding to nb.a_2.a together with either the unwrapped extension stored
 * under xa.c_2.P or, if that extension is absent, a SHA-1 computed here by driving Sha1Digest's
 * public fields directly. A byte array goes to nb.a_2.a as is, and equals and hashCode cover all
 * three fields.
 */
package digest;

import org.bouncycastle.util.Selector;

import ja.k_2;
import ja.m_2;
import ja.n_2;
import ja.o_2;
import ja.s_2;

import java.io.IOException;
import java.math.BigInteger;

import xa.d_2;
import xa.g_2;

public class EncodedExtensionValue
    implements Selector
{
    public va.c_2 parameters;
    public BigInteger value;
    public byte[] encoding;

    public EncodedExtensionValue(
        va.c_2 parameters,
        BigInteger value,
        byte[] encoding)
    {
        this.parameters = parameters;
        this.value = value;
        this.encoding = encoding;
    }

    public Object clone()
    {
        // The clone shares the same parameters, value and encoding references, so the byte array
        // is not copied.
        return new EncodedExtensionValue(parameters, value, encoding);
    }

    public int hashCode()
    {
        // A null value or null parameters contributes nothing to the XOR.
        int hc = nb.a_2.c(encoding);

        if (value != null)
        {
            hc ^= value.hashCode();
        }
        if (parameters != null)
        {
            hc ^= parameters.hashCode();
        }

        return hc;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof EncodedExtensionValue))
        {
            return false;
        }

        EncodedExtensionValue other = (EncodedExtensionValue)o;

        // A null field matches only a null field on the other object.
        return nb.a_2.a(encoding, other.encoding)
            && (value == null ? other.value == null : value.equals(other.value))
            && (parameters == null ? other.parameters == null : parameters.equals(other.parameters));
    }

    @Override
    public boolean match(
        Object o)
    {
        if (o instanceof za.a_2)
        {
            za.a_2 d = (za.a_2)o;

            // Value takes priority: when it is set, encoding is never consulted for this kind of
            // input.
            if (value != null)
            {
                g_2 info = d.a.N;

                k_2 ai = info.N;

                return info.O.equals(parameters) && ai.y().equals(value);
            }

            if (encoding != null)
            {
                n_2 oid = xa.c_2.P;

                d_2 extensions = d.b;

                xa.c_2 ext;

                // A null extensions object is handled like a missing extension and leads to the
                // hashing fallback.
                if (extensions != null)
                {
                    ext = (xa.c_2)extensions.M.get(oid);
                }
                else
                {
                    ext = null;
                }

                byte[] extValue;

                if (ext != null)
                {
                    try
                    {
                        extValue = o_2.x(s_2.r(ext.O.y())).y();
                    }
                    catch (IOException e)
                    {
                        // The checked IOException becomes an unchecked exception, so match can
                        // throw here instead of returning false.
                        throw new IllegalArgumentException("can't convert extension: " + e);
                    }
                }
                else
                {
                    m_2 sukData = d.a.N.P;

                    byte[] hash = new byte[20];

                    Sha1Digest sha1 = new Sha1Digest();

                    byte[] encoded;

                    try
                    {
                        encoded = sukData.m("DER");
                    }
                    catch (IOException e)
                    {
                        // If sukData.m("DER") fails, the result comes from nb.a_2.a with encoding
                        // and an empty array, and nothing is thrown.
                        return nb.a_2.a(encoding, new byte[0]);
                    }

                    // Sha1 was just built, and its reset left bufferOffset at 0, so the first loop
                    // below never runs.
                    int inOff = 0;
                    // The word loop stops while one to four bytes remain, so update finishes the
                    // tail: 10 bytes give two direct words plus two buffered bytes, and 8 bytes
                    // give one direct word plus four bytes that complete the second.
                    int len = encoded.length;

                    // fill the current partial word first
                    while (sha1.bufferOffset != 0 && len > 0)
                    {
                        sha1.update(encoded[inOff]);
                        inOff++;
                        len--;
                    }

                    // then process whole words directly
                    while (len > sha1.buffer.length)
                    {
                        sha1.processBlock(encoded, inOff);
                        inOff += sha1.buffer.length;
                        len -= sha1.buffer.length;
                        // ProcessBlock never touches totalLength, so the four bytes it consumed
                        // are counted here by hand.
                        sha1.totalLength += sha1.buffer.length;
                    }

                    // then the remaining bytes
                    while (len > 0)
                    {
                        sha1.update(encoded[inOff]);
                        inOff++;
                        len--;
                    }

                    // The bit length is taken before padding because the padding updates below
                    // also raise totalLength; a 3-byte input gives 24.
                    long bitLength = sha1.totalLength << 3;

                    // padding: a single 1 bit followed by zeros up to a word boundary
                    sha1.update((byte)128);
                    // With a 3-byte input, 0x80 completes the first word, so no zero bytes follow
                    // and wordIndex is 1.
                    while (sha1.bufferOffset != 0)
                    {
                        sha1.update((byte)0);
                    }

                    // Above 14 filled words, slots 14 and 15 are not free, so this block is
                    // compressed first and the length lands in a fresh block that compress has
                    // zeroed.
                    if (sha1.wordIndex > 14)
                    {
                        sha1.compress();
                    }

                    // message length in bits goes into the last two words
                    sha1.words[14] = (int)(bitLength >>> 32);
                    sha1.words[15] = (int)(bitLength & 0xffffffff);

                    sha1.compress();

                    // The state words go in order h0 to h4, at offsets 0, 4, 8, 12 and 16 of the
                    // 20-byte array.
                    nb.b_2.a(sha1.h0, hash, 0);
                    nb.b_2.a(sha1.h1, hash, 4);
                    nb.b_2.a(sha1.h2, hash, 8);
                    nb.b_2.a(sha1.h3, hash, 12);
                    nb.b_2.a(sha1.h4, hash, 16);

                    // Reset clears the digest state once the hash has been taken.
                    sha1.reset();

                    extValue = hash;
                }

                return nb.a_2.a(encoding, extValue);
            }
        }
        else if (o instanceof byte[])
        {
            // A raw byte array goes straight to nb.a_2.a with encoding.
            return nb.a_2.a(encoding, (byte[])o);
        }

        // Any other input, or a za.a_2 when both value and encoding are null, yields false.
        return false;
    }
}
