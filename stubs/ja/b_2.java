/* Stand-in: the name the app's code gives BouncyCastle's ASN1BitString; a view of the bit string it holds. */
package ja;

import org.bouncycastle.asn1.ASN1BitString;

public class b_2 extends m_2 {
    public final ASN1BitString bits;

    public b_2(ASN1BitString bits) {
        super(bits);
        this.bits = bits;
    }

    /** getBytes() */
    public byte[] x() {
        return bits.getBytes();
    }
}
