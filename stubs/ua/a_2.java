/* Stand-in: the name the app's code gives BouncyCastle's TeleTrusTObjectIdentifiers; the identifiers are BC's. */
package ua;

import org.bouncycastle.asn1.teletrust.TeleTrusTObjectIdentifiers;

import ja.n_2;

public interface a_2 {
    n_2 a = new n_2(TeleTrusTObjectIdentifiers.ripemd160);
    n_2 b = new n_2(TeleTrusTObjectIdentifiers.ripemd128);
    n_2 c = new n_2(TeleTrusTObjectIdentifiers.ripemd256);
}
