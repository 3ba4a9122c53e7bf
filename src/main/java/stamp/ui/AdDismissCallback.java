/*
 * Callback bound to an AddStampActivity and a result file. a() and b() both log and then open the
 * result viewer on that file, so the viewer opens whether the ad is dismissed or fails to show.
 * c() clears the activity's interstitialAd field.
 */
package stamp.ui;

import android.util.Log;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import java.io.File;

public class AdDismissCallback extends o4.j_2 {
    public final AddStampActivity activity;
    public final File file;

    public AdDismissCallback(AddStampActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        activity.openResultViewer(file);
    }

    @Override
    public void b(o4.a_2 adError) {
        Log.d("TAG", "The ad failed to show.");
        activity.openResultViewer(file);
    }

    @Override
    public void c() {
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
