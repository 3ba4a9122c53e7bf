/* Stand-in: the name the app's code gives BouncyCastle's NISTObjectIdentifiers; the identifiers are BC's. */
package pa;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(NISTObjectIdentifiers.id_sha256);
    n_2 b = new n_2(NISTObjectIdentifiers.id_sha384);
    n_2 c = new n_2(NISTObjectIdentifiers.id_sha512);
    n_2 d = new n_2(NISTObjectIdentifiers.id_sha224);
    n_2 f = new n_2(NISTObjectIdentifiers.id_aes128_CBC);
    n_2 g = new n_2(NISTObjectIdentifiers.id_aes128_wrap);
    n_2 h = new n_2(NISTObjectIdentifiers.id_aes128_GCM);
    n_2 i = new n_2(NISTObjectIdentifiers.id_aes128_CCM);
    n_2 j = new n_2(NISTObjectIdentifiers.id_aes192_CBC);
    n_2 k = new n_2(NISTObjectIdentifiers.id_aes192_wrap);
    n_2 l = new n_2(NISTObjectIdentifiers.id_aes192_GCM);
    n_2 m = new n_2(NISTObjectIdentifiers.id_aes192_CCM);
    n_2 n = new n_2(NISTObjectIdentifiers.id_aes256_CBC);
    n_2 o = new n_2(NISTObjectIdentifiers.id_aes256_wrap);
    n_2 p = new n_2(NISTObjectIdentifiers.id_aes256_GCM);
    n_2 q = new n_2(NISTObjectIdentifiers.id_aes256_CCM);
}
