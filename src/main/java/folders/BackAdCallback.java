/*
 * Both ways the back interstitial can end share leave. That method clears the activity's
 * interstitialAd, and when goHome is set it starts HomescreenActivity and finishes the listing, so
 * the listing is no longer on the back stack.
 */
package folders;

import android.content.Intent;

import com.galvaro.pdfcombiner.activities.HomescreenActivity;
import com.galvaro.pdfcombiner.modules.creation_module.NewFolderListingActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** After the back interstitial closes (or fails to show): drop it and, if asked, go home. */
public class BackAdCallback extends FullScreenContentCallback {
    public final NewFolderListingActivity activity;
    /**
     * This is fixed for each callback. When it is false, leave only drops the ad and the listing
     * stays open.
     */
    public final boolean goHome;

    public BackAdCallback(NewFolderListingActivity activity, boolean goHome) {
        this.activity = activity;
        this.goHome = goHome;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        leave();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        leave();
    }

    private void leave() {
        activity.interstitialAd = null;
        if (goHome) {
            activity.startActivity(new Intent(activity, HomescreenActivity.class));
            activity.finish();
        }
    }
}
