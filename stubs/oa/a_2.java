/* Stand-in: the name the app's code gives BouncyCastle's KISAObjectIdentifiers; the identifiers are BC's. */
package oa;

import org.bouncycastle.asn1.kisa.KISAObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(KISAObjectIdentifiers.id_seedCBC);
    n_2 b = new n_2(KISAObjectIdentifiers.id_npki_app_cmsSeed_wrap);
}
