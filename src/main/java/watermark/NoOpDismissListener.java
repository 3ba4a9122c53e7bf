/*
 * Dismiss listener whose callback does nothing; the activity passed to the constructor is ignored.
 */
package watermark;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public NoOpDismissListener(AddWatermarkActivity activity) {}

    @Override
    public void onDismiss(DialogInterface ignoredDialog) { }
}
