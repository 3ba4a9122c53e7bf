/* Stand-in: the name the decompiled code gives Lottie's LottieComposition; it holds the composition it stands for. */
package w1;

import com.airbnb.lottie.LottieComposition;

public class g_2 {
    public final LottieComposition composition;

    public g_2(LottieComposition composition) {
        this.composition = composition;
    }
}
