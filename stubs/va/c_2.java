/* Stand-in: the name the app's code gives BouncyCastle's X500Name. */
package va;

import org.bouncycastle.asn1.x500.X500Name;

public class c_2 extends X500Name {
    public c_2(X500Name name) {
        super(X500Name.getDefaultStyle(), name);
    }
}
