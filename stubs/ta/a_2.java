/* Stand-in: the name the app's code gives BouncyCastle's SECObjectIdentifiers; the identifiers are BC's. */
package ta;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(SECObjectIdentifiers.dhSinglePass_stdDH_sha224kdf_scheme);
    n_2 b = new n_2(SECObjectIdentifiers.dhSinglePass_stdDH_sha256kdf_scheme);
    n_2 c = new n_2(SECObjectIdentifiers.dhSinglePass_stdDH_sha384kdf_scheme);
    n_2 d = new n_2(SECObjectIdentifiers.dhSinglePass_stdDH_sha512kdf_scheme);
    n_2 e = new n_2(SECObjectIdentifiers.dhSinglePass_cofactorDH_sha224kdf_scheme);
    n_2 f = new n_2(SECObjectIdentifiers.dhSinglePass_cofactorDH_sha256kdf_scheme);
    n_2 g = new n_2(SECObjectIdentifiers.dhSinglePass_cofactorDH_sha384kdf_scheme);
    n_2 h = new n_2(SECObjectIdentifiers.dhSinglePass_cofactorDH_sha512kdf_scheme);
    n_2 i = new n_2(SECObjectIdentifiers.mqvSinglePass_sha224kdf_scheme);
    n_2 j = new n_2(SECObjectIdentifiers.mqvSinglePass_sha256kdf_scheme);
    n_2 k = new n_2(SECObjectIdentifiers.mqvSinglePass_sha384kdf_scheme);
    n_2 l = new n_2(SECObjectIdentifiers.mqvSinglePass_sha512kdf_scheme);
}
