/*
 * Ad load callback that stores a loaded AdManagerInterstitialAd in the activity's interstitialAd
 * field; when loading fails, it logs the error message and sets that field to null.
 */
package midenor;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class InterstitialAdLoadCallback extends com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback {
    public final NewSplitActivity activity;

    public InterstitialAdLoadCallback(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.getMessage());
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.admanager.AdManagerInterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");
    }
}
