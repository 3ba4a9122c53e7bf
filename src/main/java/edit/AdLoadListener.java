/*
 * Receives the result of loading an interstitial and stores it in the activity's public field, or
 * null on failure, so the activity's later show step can see whether an ad is ready.
 */
package edit;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial on the activity; without one, saving opens the result directly.
 */
public class AdLoadListener extends AdManagerInterstitialAdLoadCallback {
    public final EditPDFActivity activity;

    public AdLoadListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.getMessage());
        // A failed load also drops any ad stored by an earlier success, so no older ad stays
        // behind.
        activity.interstitialAd = null;
    }
}
