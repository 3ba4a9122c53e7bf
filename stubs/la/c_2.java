/* Stand-in: the name the app's code gives BouncyCastle's EncryptedContentInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.EncryptedContentInfo;

import ja.m_2;
import ja.o_2;

public class c_2 extends m_2 {
    /** getContentEncryptionAlgorithm() */
    public final xa.a_2 N;
    /** getEncryptedContent() */
    public final o_2 O;

    public c_2(EncryptedContentInfo info) {
        super(info);
        N = xa.a_2.of(info.getContentEncryptionAlgorithm());
        O = info.getEncryptedContent() == null ? null : new o_2(info.getEncryptedContent());
    }
}
