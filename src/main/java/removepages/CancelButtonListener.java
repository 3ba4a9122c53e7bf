/*
 * Backs out of the password dialog by clearing the password flag, unchecking the password switch
 * and dismissing the dialog.
 */
package removepages;

import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class CancelButtonListener implements View.OnClickListener {
    public final RemovePagesActivity activity;

    public CancelButtonListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // PasswordDialogResetListener empties the fields on dismiss only while isPasswordSet is
        // false.
        activity.isPasswordSet = false;
        activity.passwordSwitch.setChecked(false);
        activity.passwordDialog.dismiss();
    }
}
