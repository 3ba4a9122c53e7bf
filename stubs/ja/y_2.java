/* Stand-in: the name the app's code gives BouncyCastle's ASN1TaggedObject; a view of the tagged object it holds. */
package ja;

import org.bouncycastle.asn1.ASN1TaggedObject;

public class y_2 extends m_2 {
    public final ASN1TaggedObject tagged;
    /** getTagNo() */
    public final int M;
    /** isExplicit() */
    public final boolean N;

    public y_2(ASN1TaggedObject tagged) {
        super(tagged);
        this.tagged = tagged;
        M = tagged.getTagNo();
        N = tagged.isExplicit();
    }
}
