/*
 * On click, dismisses the activity's back dialog, which is read from the activity at click time
 * and not when the listener is built.
 */
package watermark;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class DismissClickListener implements View.OnClickListener {
    public final AddWatermarkActivity activity;
    public DismissClickListener(AddWatermarkActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.backDialog.dismiss();
    }
}
