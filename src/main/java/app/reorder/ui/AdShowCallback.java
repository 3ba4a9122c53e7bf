package app.reorder.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

import java.io.File;

/**
 * Dismissal and show failure both continue to openThumbnails with the same file, so the flow goes
 * on either way.
 */
public class AdShowCallback extends o4.j_2 {

    public final RearrangeModuleActivity activity;
    public final File file;

    public AdShowCallback (RearrangeModuleActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        activity.openThumbnails(file);
    }

    @Override
    public void b(o4.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.openThumbnails(file);
    }

    @Override
    public void c() {

        // Cleared once shown, so the field no longer holds an ad that has already been displayed.
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
