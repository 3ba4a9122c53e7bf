/*
 * Reacts to the interstitial ad shown after a merge: whether the ad is dismissed or fails to show,
 * the merged file at path is opened, so the user reaches the result either way.
 */
package app.merge.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAdCallback extends FullScreenContentCallback {
   public final NewMergePDFActivity activity;

   public final String path;

    public InterstitialAdCallback(NewMergePDFActivity activity, String path){
        this.activity = activity;
        this.path=path;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        NewMergePDFActivity.showMergedFile(activity,path);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
        NewMergePDFActivity.showMergedFile(activity,path);

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
