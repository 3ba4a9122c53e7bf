/*
 * FullScreenContentCallback for RotatePagesActivity's interstitial. Both dismissal and a failure
 * to show call openThumbnails with the stored file, so the result screen opens either way. When
 * the ad appears, the activity's reference is cleared, because an interstitial object is meant to
 * be shown only once.
 */
package callbacks;

import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;

/** After the interstitial, shown or not, the rotated file opens on the result screen. */
public class OpenThumbnailsCallback extends FullScreenContentCallback {

    public final RotatePagesActivity activity;
    public final File file;

    public OpenThumbnailsCallback(RotatePagesActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.openThumbnails(file);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        activity.openThumbnails(file);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.interstitialAd = null;
    }
}
