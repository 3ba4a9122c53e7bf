/* Stand-in: the second name the app's code gives BouncyCastle's X509CertificateHolderSelector, which
 * digest.EncodedExtensionValue carries. */
package ab;

import java.math.BigInteger;

import digest.EncodedExtensionValue;

public class c_2 extends EncodedExtensionValue {
    public c_2(va.c_2 issuer, BigInteger serialNumber, byte[] subjectKeyId) {
        super(issuer, serialNumber, subjectKeyId);
    }
}
