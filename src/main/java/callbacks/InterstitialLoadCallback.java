/*
 * Receives the outcome of AdManagerInterstitialAd.load for RotatePagesActivity. Success stores the
 * ad on activity.interstitialAd. Failure logs the error message and sets the field to null, so no
 * ad from an earlier load is left there. Each load overwrites the field, so only the newest result
 * is kept.
 */
package callbacks;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/** Keeps the loaded interstitial on the activity; null after a failed load. */
public class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final RotatePagesActivity activity;

    public InterstitialLoadCallback(RotatePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG", loadAdError.getMessage());
        activity.interstitialAd = null;
    }
}
