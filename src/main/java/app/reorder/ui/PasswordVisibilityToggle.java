/*
 * Switches the main password field between plain and masked text. The current state is kept in the
 * activity's passwordHidden flag. Each click inverts that flag and updates the eye icon and the
 * field's transformation method in the same branch, so the three cannot drift apart.
 */
package app.reorder.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.artifex.mupdfdemo.R;
import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class PasswordVisibilityToggle implements View.OnClickListener {

    public final RearrangeModuleActivity activity;
    public final ImageView eyeIcon;
    public final EditText passwordText;

    public PasswordVisibilityToggle(RearrangeModuleActivity activity, ImageView imageView, EditText editText) {
        this.activity = activity;
        this.eyeIcon = imageView;
        this.passwordText = editText;
    }

    @Override
    public void onClick(View v) {
        if (activity.passwordHidden) {
            activity.passwordHidden = false;
            eyeIcon.setImageResource(R.drawable.ic_eye_normal);
            passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordHidden = true;
            eyeIcon.setImageResource(R.drawable.ic_eye_gray);
            passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back after the last character in either mode. With "secret" typed, the
        // selection is set to 6, so typing continues at the end.
        passwordText.setSelection(passwordText.getText().toString().length());
    }
}
