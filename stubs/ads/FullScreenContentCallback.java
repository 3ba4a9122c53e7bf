/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the full screen content callback (FullScreenContentCallback) under its public member names.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package ads;

/**
 * Google's FullScreenContentCallback also has onAdClicked and onAdImpression, which this class
 * lacks.
 */
public abstract class FullScreenContentCallback extends o4.j_2 {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    @Override
    public final void a() {
        onAdDismissedFullScreenContent();
    }

    @Override
    public final void b(o4.a_2 error) {
        onAdFailedToShowFullScreenContent(new AdError(error.a, error.b));
    }

    @Override
    public final void c() {
        onAdShowedFullScreenContent();
    }
}
