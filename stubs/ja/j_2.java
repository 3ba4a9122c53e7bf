/* Stand-in: the name the decompiled code gives BouncyCastle's ASN1InputStream. */
package ja;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

public class j_2 extends ASN1InputStream {
    public j_2(byte[] input) {
        super(input);
    }

    /** readObject() */
    public ASN1Primitive u() throws IOException {
        return readObject();
    }
}
