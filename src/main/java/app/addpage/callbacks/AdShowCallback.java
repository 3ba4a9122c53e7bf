/*
 * Full-screen ad callback bound to one activity and one file. Whether the ad is dismissed or fails
 * to show, the activity goes on to openThumbnails for that same file, so the flow continues in
 * both cases. When the ad does show, the activity's interstitialAd field is set back to null.
 * InterstitialLoadCallback fills that field when a load succeeds.
 */
package app.addpage.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

import java.io.File;

public class AdShowCallback extends FullScreenContentCallback {
    public final AddPageNoActivity activity;
    public final File file;

    public AdShowCallback(AddPageNoActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        this.activity.openThumbnails(this.file);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("TAG", "The ad failed to show.");
        this.activity.openThumbnails(this.file);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AddPageNoActivity addPageNoActivity = this.activity;
        addPageNoActivity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
