/* Stand-in: the name the app's code gives BouncyCastle's SubjectKeyIdentifier; a view of the identifier it holds. */
package xa;

import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;

import ja.m_2;
import ja.y_2;

public class e_2 extends m_2 {
    /** getKeyIdentifier() */
    public final byte[] M;

    public e_2(SubjectKeyIdentifier identifier) {
        super(identifier);
        M = identifier.getKeyIdentifier();
    }

    /** SubjectKeyIdentifier.getInstance(tagged, explicit) */
    public static e_2 o(y_2 tagged, boolean explicit) {
        return new e_2(SubjectKeyIdentifier.getInstance(tagged.tagged, explicit));
    }
}
