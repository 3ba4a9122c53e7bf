/* Stand-in: the name the app's code gives BouncyCastle's util.Pack; hands on to it. */
package nb;

import org.bouncycastle.util.Pack;

public class b_2 {
    /** Pack.intToBigEndian(n, bs, off) */
    public static void a(int n, byte[] bs, int off) {
        Pack.intToBigEndian(n, bs, off);
    }
}
