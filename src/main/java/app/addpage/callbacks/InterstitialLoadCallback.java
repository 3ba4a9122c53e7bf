package app.addpage.callbacks;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class InterstitialLoadCallback extends p4.d_2 {
    public final AddPageNoActivity activity;

    public InterstitialLoadCallback(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(o4.k_2 error) {
        Log.i("TAG", error.b);
        // Cleared on failure so no instance from an earlier load remains.
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(Object obj) {
        // Any other result type throws ClassCastException.
        p4.c_2 ad = (p4.c_2) obj;
        this.activity.interstitialAd = ad;
        Log.i("TAG", "onAdLoaded");
    }
}
