/*
 * Switches the confirm-password field between plain and masked text. The state lives in the
 * activity's confirmPasswordHidden flag. Each click flips that flag, swaps the eye icon and swaps
 * the field's transformation method together, so icon and masking always match the flag.
 */
package app.reorder.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.artifex.mupdfdemo.R;
import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class ConfirmPasswordVisibilityToggle implements View.OnClickListener {

    public final RearrangeModuleActivity activity;
    public final ImageView eyeIcon;
    public final EditText passwordText;

    public ConfirmPasswordVisibilityToggle(RearrangeModuleActivity activity, ImageView imageView, EditText editText) {
        this.activity = activity;
        this.eyeIcon = imageView;
        this.passwordText = editText;
    }

    @Override
    public void onClick(View v) {
        if (activity.confirmPasswordHidden) {
            activity.confirmPasswordHidden = false;
            eyeIcon.setImageResource(R.drawable.ic_eye_normal);
            passwordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.confirmPasswordHidden = true;
            eyeIcon.setImageResource(R.drawable.ic_eye_gray);
            passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character in either mode. With the text "abcd" the
        // selection is set to 4.
        passwordText.setSelection(passwordText.getText().toString().length());
    }
}
