/*
 * Stores the NativeAd handed back by the ads library on PDFThumbnailActivity.nativeAd, cast to
 * b5.b_2. A later load simply replaces the previous reference.
 */
package ads;

import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import b5.b_2;

/** Keeps the native ad the result screen loaded. */
public class ThumbnailNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final PDFThumbnailActivity activity;

    public ThumbnailNativeAdListener(PDFThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = (b_2) nativeAd;
    }
}
