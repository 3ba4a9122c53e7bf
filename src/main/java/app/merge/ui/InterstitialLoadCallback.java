/*
 * Stores the result of an interstitial ad load on the activity, where CombinePdfTask reads it
 * after a merge; a loaded ad is kept, while a failed load leaves null so the merged file opens
 * without an ad.
 */
package app.merge.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final NewMergePDFActivity activity;

    public InterstitialLoadCallback(NewMergePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.getMessage());
        activity.interstitialAd = null;


    }
    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");

    }
}
