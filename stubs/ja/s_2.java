/* Stand-in: the name the app's code gives BouncyCastle's ASN1Primitive; hands on to it. */
package ja;

import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

public class s_2 {
    /** ASN1Primitive.fromByteArray(data) */
    public static ASN1Primitive r(byte[] data) throws IOException {
        return ASN1Primitive.fromByteArray(data);
    }
}
