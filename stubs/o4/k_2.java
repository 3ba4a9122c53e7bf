/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the load error (LoadAdError).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package o4;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
