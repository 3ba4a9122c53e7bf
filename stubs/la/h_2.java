/* Stand-in: the name the app's code gives BouncyCastle's KeyAgreeRecipientIdentifier; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.KeyAgreeRecipientIdentifier;

import ja.m_2;

public class h_2 extends m_2 {
    /** getIssuerAndSerialNumber(), or null */
    public final e_2 M;
    /** getRKeyID(), or null */
    public final t_2 N;

    public h_2(KeyAgreeRecipientIdentifier identifier) {
        super(identifier);
        M = identifier.getIssuerAndSerialNumber() == null ? null : new e_2(identifier.getIssuerAndSerialNumber());
        N = identifier.getRKeyID() == null ? null : new t_2(identifier.getRKeyID());
    }
}
