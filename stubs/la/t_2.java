/* Stand-in: the name the app's code gives BouncyCastle's RecipientKeyIdentifier; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.RecipientKeyIdentifier;

import ja.m_2;
import ja.o_2;

public class t_2 extends m_2 {
    /** getSubjectKeyIdentifier() */
    public final o_2 M;

    public t_2(RecipientKeyIdentifier identifier) {
        super(identifier);
        M = new o_2(identifier.getSubjectKeyIdentifier());
    }
}
