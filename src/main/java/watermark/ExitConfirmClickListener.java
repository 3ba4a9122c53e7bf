/*
 * Sets exitConfirmed before calling onBackPressed, so the activity's back handling already sees
 * the confirmation, then dismisses the back dialog.
 */
package watermark;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class ExitConfirmClickListener implements View.OnClickListener {
    public final AddWatermarkActivity activity;
    public ExitConfirmClickListener(AddWatermarkActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.exitConfirmed = true;
        activity.onBackPressed();
        activity.backDialog.dismiss();
    }
}
