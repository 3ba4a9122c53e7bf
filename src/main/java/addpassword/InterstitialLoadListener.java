/*
 * Stores the Object passed to b on AddPasswordActivity.interstitialAd, cast to p4.c_2. For the
 * error passed to a, it logs the error's field b and nulls interstitialAd, so no ad from an
 * earlier load is kept after a failed one.
 */
package addpassword;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** Keeps the loaded interstitial for after the export; without one the result opens directly. */
public class InterstitialLoadListener extends p4.d_2 {

    public final AddPasswordActivity activity;

    public InterstitialLoadListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o4.k_2 error) {
        Log.i("TAG", error.b);
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        activity.interstitialAd = (p4.c_2) ad;
        Log.i("TAG", "onAdLoaded");
    }
}
