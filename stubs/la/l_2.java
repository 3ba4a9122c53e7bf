/* Stand-in: the name the app's code gives BouncyCastle's OriginatorInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.OriginatorInfo;

import ja.m_2;

public class l_2 extends m_2 {
    public l_2(OriginatorInfo info) {
        super(info);
    }
}
