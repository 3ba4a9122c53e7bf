/*
 * Receives the outcome of an interstitial ad load and writes it into the folder list screen's
 * interstitialAd field, the only state this class touches.
 */
package folders;

import androidx.annotation.NonNull;

import com.galvaro.pdfcombiner.modules.creation_module.NewFolderListingActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/** Keeps the loaded back interstitial on the folder list, or none when the load fails. */
public class InterstitialAdCallback extends AdManagerInterstitialAdLoadCallback {
    public final NewFolderListingActivity activity;

    public InterstitialAdCallback(NewFolderListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
        // Overwrites any earlier ad, so the field holds the most recent successful load.
        activity.interstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing on failure means an ad from an earlier load is not kept once a later load
        // fails.
        activity.interstitialAd = null;
    }
}
