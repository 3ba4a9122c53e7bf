/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the wrapper of an AdListener.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import com.google.android.gms.ads.AdListener;

public class qk {
    final AdListener listener;

    public qk(AdListener listener) {
        this.listener = listener;
    }
}
