/* Stand-in: the name the app's code gives BouncyCastle's OIWObjectIdentifiers; the identifiers are BC's. */
package ra;

import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(OIWObjectIdentifiers.desCBC);
    n_2 b = new n_2(OIWObjectIdentifiers.idSHA1);
}
