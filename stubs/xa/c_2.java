/* Stand-in: the name the app's code gives BouncyCastle's x509 Extension; a view of the extension it holds. */
package xa;

import org.bouncycastle.asn1.x509.Extension;

import ja.m_2;
import ja.n_2;
import ja.o_2;

public class c_2 extends m_2 {
    /** Extension.subjectKeyIdentifier */
    public static final n_2 P = new n_2(Extension.subjectKeyIdentifier);

    /** getExtnValue() */
    public final o_2 O;

    public c_2(Extension extension) {
        super(extension);
        O = new o_2(extension.getExtnValue());
    }
}
