/* Stand-in: the name the app's code gives BouncyCastle's SubjectPublicKeyInfo; a view of the key info it holds. */
package xa;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import ja.m_2;

public class f_2 extends m_2 {
    public final SubjectPublicKeyInfo info;

    public f_2(SubjectPublicKeyInfo info) {
        super(info);
        this.info = info;
    }

    /** new SubjectPublicKeyInfo(algorithm, publicKey) */
    public f_2(AlgorithmIdentifier algorithm, byte[] publicKey) {
        this(new SubjectPublicKeyInfo(algorithm, publicKey));
    }
}
