/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the interstitial load callback (AdManagerInterstitialAdLoadCallback): a is onAdFailedToLoad, b onAdLoaded.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package p4;

public abstract class d_2 {
    public void a(o4.k_2 error) {
    }

    public void b(Object ad) {
    }
}
