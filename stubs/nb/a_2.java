/* Stand-in: the name the app's code gives BouncyCastle's util.Arrays; hands on to it. */
package nb;

import org.bouncycastle.util.Arrays;

public class a_2 {
    /** Arrays.areEqual(a, b) */
    public static boolean a(byte[] a, byte[] b) {
        return Arrays.areEqual(a, b);
    }

    /** Arrays.hashCode(data) */
    public static int c(byte[] data) {
        return Arrays.hashCode(data);
    }
}
