/* Stand-in: the name the decompiled code gives BouncyCastle's CMSProcessableByteArray. */
package d7;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSProcessableByteArray;

public class y0_2 extends CMSProcessableByteArray {
    public y0_2(ASN1ObjectIdentifier type, byte[] bytes) {
        super(type, bytes);
    }
}
