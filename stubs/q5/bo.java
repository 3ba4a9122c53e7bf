/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); a built native ad loader (AdLoader).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import com.google.android.gms.ads.AdLoader;

public class bo {
    public final AdLoader loader;

    public bo(AdLoader loader) {
        this.loader = loader;
    }

    public bo(co empty) {
        loader = null;
    }
}
