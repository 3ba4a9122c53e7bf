/*
 * Stand-in for Google Mobile Ads, which no registry serves: no ad is ever served here.
 * Loads end in the failure callback ("no fill"), so a screen goes on as it does when no ad is available.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder extends AdRequest.Builder {
        @Override
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
