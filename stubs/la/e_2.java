/* Stand-in: the name the app's code gives BouncyCastle's IssuerAndSerialNumber; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;

import ja.k_2;
import ja.m_2;

public class e_2 extends m_2 {
    /** getName() */
    public final va.c_2 M;
    /** getSerialNumber() */
    public final k_2 N;

    public e_2(IssuerAndSerialNumber issuerAndSerial) {
        super(issuerAndSerial);
        M = new va.c_2(issuerAndSerial.getName());
        N = new k_2(issuerAndSerial.getSerialNumber());
    }
}
