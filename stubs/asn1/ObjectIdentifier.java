/* Stand-in: the name the app's code gives BouncyCastle's ASN1ObjectIdentifier; hands on to it. */
package asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ObjectIdentifier extends ASN1ObjectIdentifier {
    public ObjectIdentifier(String identifier) {
        super(identifier);
    }
}
