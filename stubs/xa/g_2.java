/* Stand-in: the name the app's code gives BouncyCastle's TBSCertificate; a view of the structure it holds. */
package xa;

import org.bouncycastle.asn1.x509.TBSCertificate;

import ja.k_2;
import ja.m_2;

public class g_2 extends m_2 {
    /** getSerialNumber() */
    public final k_2 N;
    /** getIssuer() */
    public final va.c_2 O;
    /** getSubjectPublicKeyInfo() */
    public final f_2 P;

    public g_2(TBSCertificate certificate) {
        super(certificate);
        N = new k_2(certificate.getSerialNumber());
        O = new va.c_2(certificate.getIssuer());
        P = new f_2(certificate.getSubjectPublicKeyInfo());
    }
}
