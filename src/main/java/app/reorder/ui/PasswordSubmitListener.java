/*
 * Validates the two password fields when the submit button is clicked. A password is marked as set
 * only when both fields are filled, both are at least four characters long and they are equal.
 * Both texts are stored on the activity before any check runs, so they stay there even when a
 * check fails.
 */
package app.reorder.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

import helpers.EditTextUtils;

public class PasswordSubmitListener implements View.OnClickListener {

    public final RearrangeModuleActivity activity;
    public final EditText passwordText;
    public final EditText verifyPasswordText;

    public PasswordSubmitListener(RearrangeModuleActivity activity, EditText passwordEditText, EditText verifyPasswordEditText) {
        this.activity = activity;
        this.passwordText = passwordEditText;
        this.verifyPasswordText = verifyPasswordEditText;
    }

    @Override
    public void onClick(View v) {
        // The first field is kept in enteredPassword and the second in newPassword, and the two are
        // compared as entry and confirmation.
        activity.enteredPassword = EditTextUtils.getText(passwordText);
        activity.newPassword = EditTextUtils.getText(verifyPasswordText);

        // The checks run in order and only the first failing one shows a toast: the empty check
        // comes before the length check, and the length check before the match check. For "abc"
        // and "abcd" the length message appears, not the mismatch one.
        if (activity.enteredPassword.equals("") || activity.newPassword.equals("")) {
            Toast.makeText(activity, "Field cannot be null ", Toast.LENGTH_SHORT).show();
        } else if (activity.enteredPassword.length() < 4 || activity.newPassword.length() < 4) {
            Toast.makeText(activity, "Password should be of minimum 4 characters ", Toast.LENGTH_SHORT).show();
        } else if (activity.newPassword.equals(activity.enteredPassword)) {
            // Set before the dismiss, so a dismiss listener that tests this flag, such as
            // PasswordDialogDismissListener, sees the password as confirmed and leaves the fields
            // alone.
            activity.passwordSet = true;
            activity.passwordDialog.dismiss();
            activity.hideKeyboard();
            Toast.makeText(activity, "Password enabled ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Password should be same", Toast.LENGTH_SHORT).show();
        }
    }
}
