package app.reorder.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

/**
 * Stores the loaded ad on the activity. On a failed load it sets the field to null.
 */
public class AdLoadCallback  extends p4.d_2 {

    public final RearrangeModuleActivity activity;

    public AdLoadCallback (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(p4.c_2 interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");
    }

    @Override
    public void a(o4.k_2 loadAdError) {
        Log.i("TAG", loadAdError.b);
        activity.interstitialAd = null;
    }

}
