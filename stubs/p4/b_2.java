/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the Ad Manager banner view (AdManagerAdView): it stays empty.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package p4;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    /** The view's loader: d(request) is loadAd, which brings no ad and has no listener to tell. */
    public final Loader M = new Loader();

    public b_2(Context context) {
        super(context);
    }

    /**
     * Ignored here; AdManagerAdView keeps the ad unit ID for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(o4.f_2... adSizes) {
    }

    public static class Loader {
        public void d(q5.un request) {
        }
    }
}
