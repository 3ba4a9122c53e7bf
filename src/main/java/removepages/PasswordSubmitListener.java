/*
 * Validates the two fields of the password dialog and turns on password protection only when both
 * are non-empty, at least 4 characters long and equal; each failed check shows its own toast and
 * leaves the dialog open.
 */
package removepages;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import helpers.EditTextUtils;

public class PasswordSubmitListener implements View.OnClickListener {
    public final EditText passwordField, confirmField;
    public final RemovePagesActivity activity;

    public PasswordSubmitListener(RemovePagesActivity activity, EditText passwordField, EditText confirmField) {
        this.activity = activity;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View v) {
        // Both values are stored on the activity before any check, so they hold the last attempt
        // even when it is rejected.
        activity.ownerPassword = EditTextUtils.getText(passwordField);
        activity.userPassword = EditTextUtils.getText(confirmField);
        if (!activity.ownerPassword.equals("") && !activity.userPassword.equals("")) {
            // Example: "abc" and "abc" pass the empty check but fail here with the minimum-length
            // toast; "abcd" and "abce" pass here and fail the equality test.
            if (activity.ownerPassword.length() >= 4 && activity.userPassword.length() >= 4) {
                if (activity.userPassword.equals(activity.ownerPassword)) {
                    // Set before dismiss so PasswordDialogResetListener, when it handles this
                    // dismiss, sees a confirmed password and keeps the fields.
                    activity.isPasswordSet = true;
                    activity.passwordDialog.dismiss();
                    activity.hideKeyboard();
                    Toast.makeText(activity, "Password enabled ", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(activity, "Password should be same", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(activity, "Password should be of minimum 4 characters ", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Field cannot be null ", Toast.LENGTH_SHORT).show();
        }
    }
}
