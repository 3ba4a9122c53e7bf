/*
 * Receives the result of loading an interstitial ad and stores it on the activity. A loaded ad
 * goes into interstitialAd. On a failure the error message is logged and that field is set back to
 * null, so readers of the field see either a ready ad or nothing.
 */
package app.reorder.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class AdLoadCallback  extends AdManagerInterstitialAdLoadCallback {

    public final RearrangeModuleActivity activity;

    public AdLoadCallback (RearrangeModuleActivity activity) {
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
        activity.interstitialAd = null;
    }

}
