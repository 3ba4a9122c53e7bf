/*
 * Dismiss listener with an empty callback; it takes the activity but keeps no reference to it.
 */
package watermark;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class QuietDismissListener implements DialogInterface.OnDismissListener {
    public QuietDismissListener(AddWatermarkActivity activity) {}
    @Override
    public void onDismiss(DialogInterface dialog) {}
}
