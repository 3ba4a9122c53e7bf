/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the native ad loader (AdLoader): a(request) is loadAd.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package o4;

import android.content.Context;

public class d_2 {
    private final q5.bo loader;

    public d_2(Context context, q5.bo loader, q5.xk parcels) {
        this.loader = loader;
    }

    public void a(q5.un request) {
        if (loader.loader != null) {
            loader.loader.loadAd(request.request);
        }
    }
}
