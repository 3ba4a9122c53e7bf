/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the ad error (AdError).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package ads;

/**
 * Holds only a code and a message, as public fields; Google's AdError also carries a domain and a
 * cause, read through getters.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
