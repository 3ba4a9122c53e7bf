/*
 * Ad listener for the result screen that reacts only to a failed load, by hiding the tv_navads
 * label; a successful load leaves the label as it was.
 */
package helpers;

import android.view.View;

import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** The result screen's native ad: with no ad, its label goes. */
public class ThumbnailAdListener extends AdListener {
    public final PDFThumbnailActivity activity;

    public ThumbnailAdListener(PDFThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.tv_navads.setVisibility(View.GONE);
    }
}
