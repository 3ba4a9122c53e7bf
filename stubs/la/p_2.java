/* Stand-in: the name the app's code gives BouncyCastle's PasswordRecipientInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.PasswordRecipientInfo;

import ja.m_2;
import ja.y_2;

public class p_2 extends m_2 {
    public final PasswordRecipientInfo info;

    public p_2(PasswordRecipientInfo info) {
        super(info);
        this.info = info;
    }

    /** PasswordRecipientInfo.getInstance(tagged, explicit) */
    public static p_2 o(y_2 tagged, boolean explicit) {
        return new p_2(PasswordRecipientInfo.getInstance(tagged.tagged, explicit));
    }
}
