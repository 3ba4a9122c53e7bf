/* Stand-in: the name the app's code gives BouncyCastle's CryptoProObjectIdentifiers; the identifier is BC's. */
package ma;

import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(CryptoProObjectIdentifiers.gostR3411);
}
