/*
 * Holds cipher identifier objects as constants, each the result of calling z() on an identifier
 * object that is either built from a dotted string or taken from a static field of another class.
 * The inline initializers set three constants and the static block sets the other eight. The block
 * also calls z() on many more identifiers and drops the results, so those calls matter only for
 * their own effect.
 */
package envelope;

public class CipherOids {
    public static final ja.n_2 DES_CBC = ra.a_2.a.z();
    public static final ja.n_2 DES_EDE3_CBC = sa.b_2.j.z();
    public static final ja.n_2 RC2_CBC = sa.b_2.k.z();
    public static final ja.n_2 CAST5_CBC;
    public static final ja.n_2 AES128_CBC;
    public static final ja.n_2 AES192_CBC;
    public static final ja.n_2 AES256_CBC;
    public static final ja.n_2 CAMELLIA128_CBC;
    public static final ja.n_2 CAMELLIA192_CBC;
    public static final ja.n_2 CAMELLIA256_CBC;
    public static final ja.n_2 SEED_CBC;

    static {
        // Identifiers that are interned without being kept in a field
        new ja.n_2("1.3.6.1.4.1.188.7.1.1.2").z();
        // Built from a literal dotted string rather than from a shared static field, unlike the
        // constants that follow it.
        CAST5_CBC = new ja.n_2("1.2.840.113533.7.66.10").z();
        AES128_CBC = pa.a_2.f.z();
        AES192_CBC = pa.a_2.j.z();
        AES256_CBC = pa.a_2.n.z();
        // From here on the z() results are discarded. If any call in this block throws, class
        // initialization fails and none of the constants can be read.
        pa.a_2.i.z();
        pa.a_2.m.z();
        pa.a_2.q.z();
        pa.a_2.h.z();
        pa.a_2.l.z();
        pa.a_2.p.z();
        CAMELLIA128_CBC = qa.a_2.a.z();
        CAMELLIA192_CBC = qa.a_2.b.z();
        CAMELLIA256_CBC = qa.a_2.c.z();
        SEED_CBC = oa.a_2.a.z();
        sa.b_2.A.z();
        pa.a_2.g.z();
        pa.a_2.k.z();
        pa.a_2.o.z();
        qa.a_2.d.z();
        qa.a_2.e.z();
        qa.a_2.f.z();
        oa.a_2.b.z();
        ya.a_2.h.z();
        ya.a_2.i.z();
        ya.a_2.j.z();
        ta.a_2.a.z();
        ta.a_2.e.z();
        ta.a_2.i.z();
        ta.a_2.b.z();
        ta.a_2.f.z();
        ta.a_2.j.z();
        ta.a_2.c.z();
        ta.a_2.g.z();
        ta.a_2.k.z();
        ta.a_2.d.z();
        ta.a_2.h.z();
        ta.a_2.l.z();
        ra.a_2.b.z();
        pa.a_2.d.z();
        pa.a_2.a.z();
        pa.a_2.b.z();
        pa.a_2.c.z();
        sa.b_2.m.z();
        ma.a_2.a.z();
        ua.a_2.b.z();
        ua.a_2.a.z();
        ua.a_2.c.z();
    }
}
