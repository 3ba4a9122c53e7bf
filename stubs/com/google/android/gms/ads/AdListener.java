/*
 * Stand-in for Google Mobile Ads, which no registry serves: no ad is ever served here.
 * Loads end in the failure callback ("no fill"), so a screen goes on as it does when no ad is available.
 */
package com.google.android.gms.ads;

/**
 * Only two callbacks, where the library's class has more.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
