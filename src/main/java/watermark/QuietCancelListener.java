/*
 * Cancel listener with an empty callback; it takes the activity but keeps no reference to it.
 */
package watermark;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class QuietCancelListener implements DialogInterface.OnCancelListener {
    public QuietCancelListener(AddWatermarkActivity activity) {}
    @Override
    public void onCancel(DialogInterface dialog) {}
}
