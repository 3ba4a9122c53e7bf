/*
 * Ignores every cancel of its dialog; the constructor accepts the activity but stores nothing.
 */
package watermark;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class SilentCancelListener implements DialogInterface.OnCancelListener {
    public SilentCancelListener(AddWatermarkActivity activity) {}

    @Override
    public void onCancel(DialogInterface ignoredDialog) { }
}
