/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the Ad Manager ad request (AdManagerAdRequest); a_3 is its builder.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package p4;

public class a_2 {
    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
