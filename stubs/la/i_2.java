/* Stand-in: the name the app's code gives BouncyCastle's KeyAgreeRecipientInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.KeyAgreeRecipientInfo;

import ja.m_2;
import ja.o_2;
import ja.y_2;

public class i_2 extends m_2 {
    /** getOriginator() */
    public final k_2 N;
    /** getUserKeyingMaterial(), or null */
    public final o_2 O;
    /** getKeyEncryptionAlgorithm() */
    public final xa.a_2 P;
    /** getRecipientEncryptedKeys() */
    public final ja.t_2 Q;

    public i_2(KeyAgreeRecipientInfo info) {
        super(info);
        N = new k_2(info.getOriginator());
        O = info.getUserKeyingMaterial() == null ? null : new o_2(info.getUserKeyingMaterial());
        P = xa.a_2.of(info.getKeyEncryptionAlgorithm());
        Q = new ja.t_2(info.getRecipientEncryptedKeys());
    }

    /** KeyAgreeRecipientInfo.getInstance(tagged, explicit) */
    public static i_2 o(y_2 tagged, boolean explicit) {
        return new i_2(KeyAgreeRecipientInfo.getInstance(tagged.tagged, explicit));
    }
}
