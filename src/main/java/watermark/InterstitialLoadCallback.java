/*
 * Keeps the activity's interstitialAd field in step with the last load result, which a later show
 * step reads.
 */
package watermark;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

import ads.LoadAdError;
import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

public class InterstitialLoadCallback extends AdLoadCallback {
    public final AddWatermarkActivity activity;
    public InterstitialLoadCallback(AddWatermarkActivity activity) { this.activity = activity; }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load logs the error message and clears the field, so no earlier ad is left in
        // place.
        Log.i("TAG", loadAdError.message);
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        // The cast throws ClassCastException if the loaded object is not an InterstitialAd.
        activity.interstitialAd = (InterstitialAd) interstitialAd;
        Log.i("TAG", "onAdLoaded");
    }
}
