/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the ad error (AdError); a is the code, b the message.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package o4;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
