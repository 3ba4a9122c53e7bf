/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the native ad loader factory: d() gives the loader builder (q5.cm).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import android.content.Context;

public class jl {
    private final Context context;
    private final String adUnitId;

    public jl(kl client, Context context, String adUnitId, ax adapter) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean unused) {
        return new cm(new com.google.android.gms.ads.AdLoader.Builder(this.context, adUnitId));
    }
}
