/*
 * Copies a compound button's checked state into the activity's passwordSet flag on every change,
 * so the flag tracks the toggle until CancelClick resets it to false.
 */
package app.addpage.callbacks;

import android.widget.CompoundButton;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class CheckedChangeSetter implements CompoundButton.OnCheckedChangeListener {
    public final AddPageNoActivity activity;

    public CheckedChangeSetter(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.passwordSet = isChecked;
    }
}
