/*
 * Follows a shown interstitial ad on the remove-pages screen; whether the ad is dismissed or fails
 * to show, the activity opens the thumbnail screen for the stored file, so the user reaches it
 * either way.
 */
package removepages;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import java.io.File;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public  class AdShowCallback extends FullScreenContentCallback {
    public final File file;
    public final RemovePagesActivity activity;

    public AdShowCallback(RemovePagesActivity activity, File file) {
        this.file = file;
        this.activity = activity;
    }

    // Called when fullscreen content is dismissed.
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        activity.openThumbnailActivity(file);
    }

    // Called when fullscreen content failed to show.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.openThumbnailActivity(file);

    }

    // Called when fullscreen content is shown.
    @Override
    public void onAdShowedFullScreenContent() {
        // Clears the activity's reference as soon as the ad is on screen, so interstitialAd no
        // longer holds an ad that has already been displayed.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");

    }
}
