/* Stand-in: the name the app's code gives BouncyCastle's x509 Certificate; a view of the structure it holds. */
package xa;

import org.bouncycastle.asn1.x509.Certificate;

import ja.m_2;

public class b_2 extends m_2 {
    /** getTBSCertificate() */
    public final g_2 N;

    public b_2(Certificate certificate) {
        super(certificate);
        N = new g_2(certificate.getTBSCertificate());
    }
}
