package app.merge.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import ads.LoadErrorInfo;
import adsload.AdManager;
import adsload.LoadCallback;

/**
 * Stores the loaded ad on the activity, or clears it on failure. With no ad, a finished merge
 * opens its result directly.
 */
public class InterstitialLoadCallback extends LoadCallback {
    public final NewMergePDFActivity activity;

    public InterstitialLoadCallback(NewMergePDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadErrorInfo loadAdError) {
        Log.i("TAG", loadAdError.message);
        activity.interstitialAd = null;


    }
    @Override
    public void onAdLoaded(Object loadedAd) {
        AdManager interstitialAd = (AdManager) loadedAd;
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");

    }
}
