/*
 * Load callback for the activity's interstitial. On success it stores the ad in interstitialAd; on
 * failure it logs the error message and sets the field to null. AdShowCallback clears the same
 * field once the ad has been shown.
 */
package app.addpage.callbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final AddPageNoActivity activity;

    public InterstitialLoadCallback(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("TAG", error.getMessage());
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        this.activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
    }
}
