/* Stand-in: the name the app's code gives BouncyCastle's ASN1Encodable. */
package ja;

import org.bouncycastle.asn1.ASN1Encodable;

public interface e_2 extends ASN1Encodable {
}
