/* Stand-in: the name the app's code gives BouncyCastle's CMS ContentInfo; a view of the structure it holds. */
package la;

import org.bouncycastle.asn1.cms.ContentInfo;

import ja.e_2;
import ja.m_2;

public class b_2 extends m_2 {
    /** getContent() */
    public final e_2 N;

    public b_2(ContentInfo info) {
        super(info);
        N = of(info.getContent());
    }

    /** ContentInfo.getInstance(object) */
    public static b_2 o(Object object) {
        return new b_2(ContentInfo.getInstance(object));
    }
}
