/*
 * Stand-in for Google Mobile Ads, which no registry serves: no ad is ever served here.
 * Loads end in the failure callback ("no fill"), so a screen goes on as it does when no ad is available.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/** A banner that stays empty: no ad is loaded into it. */
public final class AdManagerAdView extends FrameLayout {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    /**
     * Nothing is requested and the view has no listener, so no load or failure callback ever
     * follows.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
