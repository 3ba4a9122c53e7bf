/*
 * Stand-in: the name the app's code gives a Google Mobile Ads native ad (NativeAd, not served).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package b5;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
}
