/* Stand-in: the name the app's code gives BouncyCastle's ASN1OctetString. */
package ja;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DEROctetString;

public class o_2 extends DEROctetString implements e_2 {
    public o_2(ASN1OctetString octets) {
        super(octets.getOctets());
    }

    /** ASN1OctetString.getInstance(object) */
    public static o_2 x(Object object) {
        ASN1OctetString octets = ASN1OctetString.getInstance(object);
        return octets == null ? null : new o_2(octets);
    }

    /** getOctets() */
    public byte[] y() {
        return getOctets();
    }
}
