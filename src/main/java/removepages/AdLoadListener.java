package removepages;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import ads.AdLoadError;
import interstitial.AdLoadHandler;
import interstitial.AdManager;

/**
 * Keeps the loaded interstitial on the activity, or clears it when loading fails.
 */
public class AdLoadListener extends AdLoadHandler {
    public final RemovePagesActivity activity;

    public AdLoadListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        Log.i("TAG", error.message);
        // Null tells the activity that no ad is ready.
        activity.adLoader = null;
    }

    @Override
    public void onLoaded(Object o) {
        AdManager ad = (AdManager) o;
        // Stores the loaded ad so the activity can show it later.
        activity.adLoader = ad;
        Log.i("TAG", "onAdLoaded");
    }
}
