/*
 * Cancel listener whose callback does nothing; the activity passed to the constructor is ignored.
 */
package watermark;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class NoOpCancelListener implements DialogInterface.OnCancelListener {
    public NoOpCancelListener(AddWatermarkActivity activity) {}

    @Override
    public void onCancel(DialogInterface ignoredDialog) { }
}
