/* Stand-in: the name the app's code gives BouncyCastle's X509CertificateHolder, with the parts the code reads. */
package za;

import org.bouncycastle.cert.X509CertificateHolder;

import xa.b_2;
import xa.d_2;

public class a_2 extends X509CertificateHolder {
    /** toASN1Structure() */
    public final b_2 a;
    /** getExtensions(), or null */
    public final d_2 b;

    public a_2(X509CertificateHolder holder) {
        super(holder.toASN1Structure());
        a = new b_2(holder.toASN1Structure());
        b = holder.getExtensions() == null ? null : new d_2(holder.getExtensions());
    }
}
