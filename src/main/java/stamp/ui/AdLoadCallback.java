/*
 * Callback whose two overrides both write the activity's interstitialAd field: a logs the b field
 * of its argument and sets the field to null, while b casts its argument to p4.c_2 and stores it
 * there.
 */
package stamp.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class AdLoadCallback extends p4.d_2 {
    public final AddStampActivity activity;

    public AdLoadCallback(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o4.k_2 error) {
        Log.i("TAG", error.b);
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object ad) {
        p4.c_2 interstitialAd = (p4.c_2) ad;
        activity.interstitialAd = interstitialAd;
        Log.i("TAG", "onAdLoaded");
    }
}
