/*
 * Exposes the dotted-string form of four cipher identifiers as constants, each read from the M
 * field of an object held in another class.
 */
package envelope;

import java.util.Objects;

public class CipherOidStrings
{
    public static final String DES_EDE3_CBC = sa.b_2.j.M;
    public static final String AES128_CBC;
    public static final String AES192_CBC;
    public static final String AES256_CBC;

    /**
     * Besides assigning the three remaining constants, each requireNonNull reads another static
     * field and throws NullPointerException during class initialization if that field is null,
     * after which this class cannot be used at all.
     */
    static
    {
        Objects.requireNonNull(sa.b_2.k);
        AES128_CBC = pa.a_2.f.M;
        AES192_CBC = pa.a_2.j.M;
        AES256_CBC = pa.a_2.n.M;
        Objects.requireNonNull(qa.a_2.a);
        Objects.requireNonNull(qa.a_2.b);
        Objects.requireNonNull(qa.a_2.c);
        Objects.requireNonNull(oa.a_2.a);
        Objects.requireNonNull(sa.b_2.A);
        Objects.requireNonNull(pa.a_2.g);
        Objects.requireNonNull(pa.a_2.k);
        Objects.requireNonNull(pa.a_2.o);
        Objects.requireNonNull(qa.a_2.d);
        Objects.requireNonNull(qa.a_2.e);
        Objects.requireNonNull(qa.a_2.f);
        Objects.requireNonNull(oa.a_2.b);
        Objects.requireNonNull(ya.a_2.h);
        Objects.requireNonNull(ya.a_2.j);
    }
}
