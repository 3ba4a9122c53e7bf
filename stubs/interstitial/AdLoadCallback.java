/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the interstitial load callback (AdLoadCallback) under its public member names.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package interstitial;

import ads.LoadAdError;

public abstract class AdLoadCallback extends p4.d_2 {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }

    @Override
    public final void a(o4.k_2 error) {
        onAdFailedToLoad(new LoadAdError(error.a, error.b));
    }

    @Override
    public final void b(Object ad) {
        onAdLoaded(ad);
    }
}
