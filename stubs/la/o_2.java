/* Stand-in: the name the app's code gives BouncyCastle's OtherRecipientInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.OtherRecipientInfo;

import ja.m_2;
import ja.t_2;

public class o_2 extends m_2 {
    /** OtherRecipientInfo.getInstance(sequence) */
    public o_2(t_2 sequence) {
        super(OtherRecipientInfo.getInstance(sequence.sequence));
    }
}
