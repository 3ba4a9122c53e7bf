/*
 * When the password dialog closes without a confirmed password, it unchecks the switch and empties
 * both fields so no partly typed password remains; after a successful submit, which sets
 * isPasswordSet before dismissing, the fields and switch are left as they are.
 */
package removepages;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class PasswordDialogResetListener implements DialogInterface.OnDismissListener {
    public final EditText password, confirmPassword;
    public final RemovePagesActivity activity;

    public PasswordDialogResetListener(RemovePagesActivity activity, EditText password, EditText confirmPassword) {
        this.activity = activity;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isPasswordSet){
            activity.isPasswordSet = false;
            activity.passwordSwitch.setChecked(false);
            password.setText("");
            confirmPassword.setText("");
        }
    }
}
