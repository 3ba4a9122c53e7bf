/* Stand-in: the name the app's code gives BouncyCastle's ASN1Sequence; a view of the sequence it holds. */
package ja;

import org.bouncycastle.asn1.ASN1Sequence;

public class t_2 extends m_2 {
    public final ASN1Sequence sequence;

    public t_2(ASN1Sequence sequence) {
        super(sequence);
        this.sequence = sequence;
    }

    /** ASN1Sequence.getInstance(tagged, explicit) */
    public static t_2 w(y_2 tagged, boolean explicit) {
        return new t_2(ASN1Sequence.getInstance(tagged.tagged, explicit));
    }

    /** ASN1Sequence.getInstance(object) */
    public static t_2 x(Object object) {
        ASN1Sequence sequence = ASN1Sequence.getInstance(object);
        return sequence == null ? null : new t_2(sequence);
    }

    public int size() {
        return sequence.size();
    }

    /** getObjectAt(index) */
    public e_2 z(int index) {
        return of(sequence.getObjectAt(index));
    }
}
