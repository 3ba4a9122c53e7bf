/* Stand-in: the name the app's code gives BouncyCastle's OriginatorIdentifierOrKey; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.OriginatorIdentifierOrKey;

import ja.e_2;
import ja.m_2;

public class k_2 extends m_2 {
    /** getId(): an issuer and serial number, or a tagged key identifier or public key */
    public final e_2 M;

    public k_2(OriginatorIdentifierOrKey originator) {
        super(originator);
        M = of(originator.getId());
    }
}
