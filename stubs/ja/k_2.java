/* Stand-in: the name the app's code gives BouncyCastle's ASN1Integer. */
package ja;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

public class k_2 extends ASN1Integer implements e_2 {
    public k_2(ASN1Integer value) {
        super(value.getValue());
    }

    /** getValue() */
    public BigInteger y() {
        return getValue();
    }
}
