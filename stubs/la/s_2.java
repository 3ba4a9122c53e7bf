/* Stand-in: the name the app's code gives BouncyCastle's RecipientInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.RecipientInfo;

import ja.e_2;
import ja.m_2;

public class s_2 extends m_2 {
    /** toASN1Primitive(): the recipient, tagged by its kind unless it is a key transport one */
    public final e_2 M;

    public s_2(RecipientInfo info) {
        super(info);
        M = of(info.toASN1Primitive());
    }

    /** RecipientInfo.getInstance(object) */
    public static s_2 o(e_2 object) {
        return new s_2(RecipientInfo.getInstance(object.toASN1Primitive()));
    }
}
