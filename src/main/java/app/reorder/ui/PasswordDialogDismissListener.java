/*
 * Resets the password controls when the password dialog closes without a confirmed password: the
 * switch is unchecked and both fields are emptied. If PasswordSubmitListener has set passwordSet,
 * nothing is changed and the entered text stays in the fields.
 */
package app.reorder.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class PasswordDialogDismissListener implements DialogInterface.OnDismissListener{

    public final RearrangeModuleActivity activity;
    public final EditText passwordText;
    public final EditText confirmPasswordText;

    public PasswordDialogDismissListener (RearrangeModuleActivity activity, EditText passwordEditText, EditText confirmPasswordEditText) {
        this.activity = activity;
        this.passwordText = passwordEditText;
        this.confirmPasswordText = confirmPasswordEditText;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.passwordSet) {
            activity.passwordSet = false;
            activity.passSwitch.setChecked(false);
            passwordText.setText("");
            confirmPasswordText.setText("");
        }
    }
}
