/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the Ad Manager interstitial (AdManagerInterstitialAd): d is load, c show, a setFullScreenContentCallback.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package p4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class c_2 {
    /** Never loads: the callback hears "no fill" on the main thread. */
    public static void d(Context context, String adUnitId, a_2 request, final d_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a(new o4.k_2(3, "No fill."));
            }
        });
    }

    public abstract void c(Activity activity);

    public abstract void a(o4.j_2 callback);
}
