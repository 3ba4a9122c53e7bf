/*
 * Stand-in: a name the decompiled code gives a Google Mobile Ads internal (not served); the ads SDK's logger (k = error, n = warning).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package androidx.lifecycle;

import android.util.Log;

public class k0_2 {
    public static void k(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void n(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
