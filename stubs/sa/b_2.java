/* Stand-in: the name the app's code gives BouncyCastle's PKCSObjectIdentifiers; the identifiers are BC's. */
package sa;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

import ja.n_2;

public interface b_2 {
    n_2 j = new n_2(PKCSObjectIdentifiers.des_EDE3_CBC);
    n_2 k = new n_2(PKCSObjectIdentifiers.RC2_CBC);
    n_2 A = new n_2(PKCSObjectIdentifiers.id_alg_CMS3DESwrap);
    n_2 m = new n_2(PKCSObjectIdentifiers.md5);
    n_2 n = new n_2(PKCSObjectIdentifiers.data);
}
