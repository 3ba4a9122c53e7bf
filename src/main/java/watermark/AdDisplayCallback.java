package watermark;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

import java.io.File;

import ads.AdError;
import ads.FullScreenContentCallback;

/**
 * Callbacks for the full-screen ad; once the ad is dismissed or fails to show,
 * the activity goes on with the file.
 */
public class AdDisplayCallback extends FullScreenContentCallback {
    public final AddWatermarkActivity activity;
    /**
     * The file handed to openThumbnails once the ad is over.
     */
    public final File file;

    public AdDisplayCallback(AddWatermarkActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
    /** Called when full screen content is dismissed. */
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // Thumbnails open only after the user closes the ad.
        activity.openThumbnails(file);
    }
    /** Called when the ad failed to show full content. */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when the ad failed to show full content.
        Log.d("TAG", "The ad failed to show.");
        // A failed show still opens the file, so it never waits on the ad.
        activity.openThumbnails(file);
    }
    /** Called when full screen content is shown. */
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        activity.interstitialAd = null;
        // The ad field is cleared as soon as the ad shows, so this ad is not reused.
        Log.d("TAG", "The ad was shown.");
    }
}
