/* Stand-in: the name the app's code gives BouncyCastle's ASN1Set; a view of the set it holds. */
package ja;

import org.bouncycastle.asn1.ASN1Set;

public class v_2 extends m_2 {
    public final ASN1Set set;

    public v_2(ASN1Set set) {
        super(set);
        this.set = set;
    }

    public int size() {
        return set.size();
    }

    /** getObjectAt(index) */
    public e_2 z(int index) {
        return of(set.getObjectAt(index));
    }
}
