/*
 * Follows the edit screen's interstitial once it is asked to show. As soon as it appears, the
 * activity's reference is dropped. Dismissal and a failure to show both continue to
 * openThumbnails, so the flow goes on whether or not the ad is seen.
 */
package edit;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The result screen opens both when the ad is dismissed and when it fails to show.
 */
public class AdCloseListener extends FullScreenContentCallback {
    public final EditPDFActivity activity;

    public AdCloseListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        activity.openThumbnails();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.openThumbnails();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the field here, rather than on dismissal, leaves no shown ad held while it is
        // on screen.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
