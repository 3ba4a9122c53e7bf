/* Stand-in: the name the app's code gives BouncyCastle's ASN1ObjectIdentifier; hands on to it. */
package ja;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class n_2 extends ASN1ObjectIdentifier implements e_2 {
    /** getId() */
    public final String M;

    public n_2(String identifier) {
        super(identifier);
        M = getId();
    }

    public n_2(ASN1ObjectIdentifier oid) {
        this(oid.getId());
    }

    /** intern() */
    public n_2 z() {
        ASN1ObjectIdentifier interned = intern();
        // When the pooled identifier is not an n_2, each call builds a new one, unlike intern(),
        // which returns the pooled object.
        return interned instanceof n_2 ? (n_2) interned : new n_2(interned);
    }
}
