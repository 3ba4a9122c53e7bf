/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the load error (LoadAdError).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package ads;

/**
 * This class has no response info, unlike Google's LoadAdError, which offers getResponseInfo().
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
