/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the full screen content callback (FullScreenContentCallback): a dismissed, b failed to show, c shown.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package o4;

public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
