/* Stand-in: the name the app's code gives BouncyCastle's EnvelopedData; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.EnvelopedData;

import ja.m_2;
import ja.t_2;
import ja.v_2;

public class d_2 extends m_2 {
    /** getOriginatorInfo() */
    public final l_2 N;
    /** getRecipientInfos() */
    public final v_2 O;
    /** getEncryptedContentInfo() */
    public final c_2 P;

    /** EnvelopedData.getInstance(sequence) */
    public d_2(t_2 sequence) {
        this(EnvelopedData.getInstance(sequence.sequence));
    }

    public d_2(EnvelopedData data) {
        super(data);
        N = data.getOriginatorInfo() == null ? null : new l_2(data.getOriginatorInfo());
        O = new v_2(data.getRecipientInfos());
        P = new c_2(data.getEncryptedContentInfo());
    }
}
