/* Stand-in: the name the app's code gives BouncyCastle's KEKRecipientInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.KEKRecipientInfo;

import ja.m_2;
import ja.o_2;
import ja.y_2;

public class g_2 extends m_2 {
    /** getKekid() */
    public final f_2 N;
    /** getKeyEncryptionAlgorithm() */
    public final xa.a_2 O;
    /** getEncryptedKey() */
    public final o_2 P;

    public g_2(KEKRecipientInfo info) {
        super(info);
        N = new f_2(info.getKekid());
        O = xa.a_2.of(info.getKeyEncryptionAlgorithm());
        P = new o_2(info.getEncryptedKey());
    }

    /** KEKRecipientInfo.getInstance(tagged, explicit) */
    public static g_2 o(y_2 tagged, boolean explicit) {
        return new g_2(KEKRecipientInfo.getInstance(tagged.tagged, explicit));
    }
}
