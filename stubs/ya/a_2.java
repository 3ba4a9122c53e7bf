/* Stand-in: the name the app's code gives BouncyCastle's X9ObjectIdentifiers; the identifiers are BC's. */
package ya;

import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 h = new n_2(X9ObjectIdentifiers.dhSinglePass_stdDH_sha1kdf_scheme);
    n_2 i = new n_2(X9ObjectIdentifiers.dhSinglePass_cofactorDH_sha1kdf_scheme);
    n_2 j = new n_2(X9ObjectIdentifiers.mqvSinglePass_sha1kdf_scheme);
}
