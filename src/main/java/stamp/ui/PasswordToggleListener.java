/*
 * Mirrors the stamp screen's password switch into addPassword on every checked change, whether it
 * comes from a tap or from setChecked called in code.
 */
package stamp.ui;

import android.widget.CompoundButton;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddStampActivity activity;

    public PasswordToggleListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The toggle state goes straight into the activity flag; CancelClickListener sets it back
        // to false.
        activity.addPassword = isChecked;
    }
}
