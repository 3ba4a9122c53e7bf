/* Stand-in: the name the app's code gives BouncyCastle's RecipientEncryptedKey; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.RecipientEncryptedKey;

import ja.m_2;
import ja.o_2;
import ja.t_2;

public class q_2 extends m_2 {
    /** getIdentifier() */
    public final h_2 M;
    /** getEncryptedKey() */
    public final o_2 N;

    /** RecipientEncryptedKey.getInstance(sequence) */
    public q_2(t_2 sequence) {
        this(RecipientEncryptedKey.getInstance(sequence.sequence));
    }

    public q_2(RecipientEncryptedKey key) {
        super(key);
        M = new h_2(key.getIdentifier());
        N = new o_2(key.getEncryptedKey());
    }
}
