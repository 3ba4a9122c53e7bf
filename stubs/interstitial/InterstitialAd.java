/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the interstitial ad (InterstitialAd), as p4.c_2.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package interstitial;

public abstract class InterstitialAd extends p4.c_2 {
}
