/* Stand-in: the name the decompiled code gives Lottie's Utils; hands on to it. */
package i2;

import com.airbnb.lottie.utils.Utils;

public class g_2 {
    /** dpScale() */
    public static float c() {
        return Utils.dpScale();
    }
}
