/* Stand-in: the name the app's code gives BouncyCastle's NTTObjectIdentifiers; the identifiers are BC's. */
package qa;

import org.bouncycastle.asn1.ntt.NTTObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(NTTObjectIdentifiers.id_camellia128_cbc);
    n_2 b = new n_2(NTTObjectIdentifiers.id_camellia192_cbc);
    n_2 c = new n_2(NTTObjectIdentifiers.id_camellia256_cbc);
    n_2 d = new n_2(NTTObjectIdentifiers.id_camellia128_wrap);
    n_2 e = new n_2(NTTObjectIdentifiers.id_camellia192_wrap);
    n_2 f = new n_2(NTTObjectIdentifiers.id_camellia256_wrap);
}
