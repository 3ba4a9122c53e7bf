/*
 * Backs out of password entry. It marks no password as set, turns passSwitch off, and then closes
 * passwordDialog, so passwordSet is already false when the dialog dismisses.
 */
package app.reorder.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class PasswordDialogCancelClickListener implements View.OnClickListener{

    public final RearrangeModuleActivity activity;

    public PasswordDialogCancelClickListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordSet = false;
        activity.passSwitch.setChecked(false);
        activity.passwordDialog.dismiss();
    }
}
