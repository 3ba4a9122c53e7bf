/*
 * Toggles whether the password field shows its text, keeping passwordHidden on the activity, the
 * eye icon and the field's transformation method in step; each click flips all three at once.
 */
package removepages;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.artifex.mupdfdemo.R;
import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class PasswordVisibilityToggle implements View.OnClickListener {
    public final RemovePagesActivity activity;
    public final ImageView eyeIcon;
    public final EditText passwordField;

    public PasswordVisibilityToggle(RemovePagesActivity activity, ImageView eyeIcon, EditText passwordField) {
        this.activity = activity;
        this.eyeIcon = eyeIcon;
        this.passwordField = passwordField;
    }

    @Override
    public void onClick(View v) {
        // When hidden, the text is shown plainly with the normal eye icon; when visible, it is
        // masked again with the gray icon.
        if (activity.passwordHidden) {
            activity.passwordHidden = false;
            eyeIcon.setImageResource(R.drawable.ic_eye_normal);
            passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordHidden = true;
            eyeIcon.setImageResource(R.drawable.ic_eye_gray);
            passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it goes back after the last
        // character; for "secret" the selection is set to 6.
        passwordField.setSelection(passwordField.getText().toString().length());
    }
}
