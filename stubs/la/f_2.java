/* Stand-in: the name the app's code gives BouncyCastle's KEKIdentifier; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.KEKIdentifier;

import ja.m_2;
import ja.o_2;

public class f_2 extends m_2 {
    /** getKeyIdentifier() */
    public final o_2 M;

    public f_2(KEKIdentifier identifier) {
        super(identifier);
        M = new o_2(identifier.getKeyIdentifier());
    }
}
