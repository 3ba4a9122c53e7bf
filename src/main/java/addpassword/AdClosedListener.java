/*
 * Relays the end of an interstitial back to AddPasswordActivity. Both a and b log and then open
 * the result screen for the stored file, so the user reaches it whether or not the ad appeared. c
 * only drops the activity's reference to the ad.
 */
package addpassword;

import android.util.Log;

import java.io.File;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** Opens the encrypted file's result screen once the interstitial is gone or could not be shown. */
public class AdClosedListener extends o4.j_2 {

    public final AddPasswordActivity activity;
    public final File file;

    public AdClosedListener(AddPasswordActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        activity.openThumbnails(file);
    }

    @Override
    public void b(o4.a_2 error) {
        Log.d("TAG", "The ad failed to show.");
        activity.openThumbnails(file);
    }

    @Override
    public void c() {
        activity.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }
}
