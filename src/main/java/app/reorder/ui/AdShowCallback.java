/*
 * Follows one interstitial ad while it is on screen and then passes the finished file to the
 * activity's openResult. The file is fixed at construction and held until the ad closes or fails
 * to show.
 */
package app.reorder.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

import java.io.File;

/**
 * Dismissal and show failure both continue to openResult with the same file, so the flow goes
 * on either way.
 */
public class AdShowCallback extends FullScreenContentCallback {

    public final RearrangeModuleActivity activity;
    public final File file;

    public AdShowCallback (RearrangeModuleActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        activity.openResult(file);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.openResult(file);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        // Once the ad appears, the activity's stored ad is cleared. This is the same field that
        // AdLoadCallback fills when a load succeeds.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
