/* Stand-in: the name the app's code gives BouncyCastle's OriginatorPublicKey; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.OriginatorPublicKey;

import ja.b_2;
import ja.y_2;

public class m_2 extends ja.m_2 {
    /** getPublicKey() */
    public final b_2 N;

    public m_2(OriginatorPublicKey key) {
        super(key);
        N = new b_2(key.getPublicKey());
    }

    /** OriginatorPublicKey.getInstance(tagged, explicit) */
    public static m_2 o(y_2 tagged, boolean explicit) {
        return new m_2(OriginatorPublicKey.getInstance(tagged.tagged, explicit));
    }
}
