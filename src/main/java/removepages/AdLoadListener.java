/*
 * Receives the result of an interstitial ad load for the remove-pages screen and stores the loaded
 * ad on the activity, or null when loading fails, so interstitialAd reflects the latest load.
 */
package removepages;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class AdLoadListener extends AdManagerInterstitialAdLoadCallback {
    public final RemovePagesActivity activity;

    public AdLoadListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("TAG", error.getMessage());
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
    }
}
