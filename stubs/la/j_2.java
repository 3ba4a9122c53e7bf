/* Stand-in: the name the app's code gives BouncyCastle's KeyTransRecipientInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;

import ja.e_2;
import ja.m_2;

public class j_2 extends m_2 {
    public final KeyTransRecipientInfo info;

    public j_2(KeyTransRecipientInfo info) {
        super(info);
        this.info = info;
    }

    /** KeyTransRecipientInfo.getInstance(object) */
    public static j_2 o(e_2 object) {
        return new j_2(KeyTransRecipientInfo.getInstance(object.toASN1Primitive()));
    }
}
