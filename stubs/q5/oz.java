/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the wrapper of a NativeAd.OnNativeAdLoadedListener.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import com.google.android.gms.ads.nativead.NativeAd;

public class oz {
    final NativeAd.OnNativeAdLoadedListener listener;

    public oz(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
