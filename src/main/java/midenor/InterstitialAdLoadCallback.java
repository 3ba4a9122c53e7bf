package midenor;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

/**
 * Keeps activity.interstitialAd in step with the last load: null after a failure, the loaded
 * object after success.
 */
public class InterstitialAdLoadCallback extends p4.d_2 {
    public final NewSplitActivity activity;

    public InterstitialAdLoadCallback(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o4.k_2 loadAdError) {
        Log.i("TAG", loadAdError.b);
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object o) {
        // Throws ClassCastException if o is not a p4.c_2.
        p4.c_2 interstitialAd = (p4.c_2) o;
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");
    }
}
