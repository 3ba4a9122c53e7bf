/* Stand-in: the name the app's code gives BouncyCastle's x509 Extensions; a view of the extensions it holds. */
package xa;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extensions;

import java.util.Hashtable;

import ja.m_2;

public class d_2 extends m_2 {
    /** The extensions by their identifier. */
    public final Hashtable<ASN1ObjectIdentifier, c_2> M = new Hashtable<>();

    public d_2(Extensions extensions) {
        super(extensions);
        // The Hashtable loses the extensions' order, which BC's Extensions keeps.
        for (ASN1ObjectIdentifier oid : extensions.getExtensionOIDs()) {
            M.put(oid, new c_2(extensions.getExtension(oid)));
        }
    }
}
