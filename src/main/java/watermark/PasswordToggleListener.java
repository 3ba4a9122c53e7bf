/*
 * Keeps the watermark screen's addPasswordEnabled equal to the password switch's checked state; it
 * holds no state of its own and opens no dialog.
 */
package watermark;

import android.widget.CompoundButton;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddWatermarkActivity activity;
    public PasswordToggleListener(AddWatermarkActivity activity) { this.activity = activity; }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Mirrors every change into the flag, including calls to setChecked made in code.
        activity.addPasswordEnabled = checked;
    }
}
