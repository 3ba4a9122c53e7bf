/*
 * Stand-in for Google Mobile Ads, which no registry serves: no ad is ever served here.
 * Loads end in the failure callback ("no fill"), so a screen goes on as it does when no ad is available.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Hands the no-fill failure to a callback on the main thread, as a real load answers later. */
    public static void postNoFill(final AdLoadCallback<?> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(noFill());
            }
        });
    }
}
