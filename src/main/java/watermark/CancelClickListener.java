/*
 * On click, clears the activity's addPasswordEnabled flag and then cancels its save dialog, which
 * goes through the dialog's cancel path rather than a plain dismiss.
 */
package watermark;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class CancelClickListener implements View.OnClickListener {
    public final AddWatermarkActivity activity;
    public CancelClickListener(AddWatermarkActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View ignoredView) {
        activity.addPasswordEnabled = false;
        activity.saveDialog.cancel();
    }
}
