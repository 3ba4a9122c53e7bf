/*
 * Toggles whether the confirm-password field shows its text, keeping confirmPasswordHidden on the
 * activity, the eye icon and the field's transformation method in step; each click flips all three
 * together.
 */
package removepages;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.artifex.mupdfdemo.R;
import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class ConfirmVisibilityToggle implements View.OnClickListener {
    public final RemovePagesActivity activity;
    public final ImageView eyeIcon;
    public final EditText confirmField;

    public ConfirmVisibilityToggle(RemovePagesActivity activity, ImageView eyeIcon, EditText confirmField) {
        this.activity = activity;
        this.eyeIcon = eyeIcon;
        this.confirmField = confirmField;
    }

    @Override
    public void onClick(View v) {
        // When hidden, the text is shown plainly with the normal eye icon; when visible, it is
        // masked again with the gray icon.
        if (activity.confirmPasswordHidden) {
            activity.confirmPasswordHidden = false;
            eyeIcon.setImageResource(R.drawable.ic_eye_normal);
            confirmField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.confirmPasswordHidden = true;
            eyeIcon.setImageResource(R.drawable.ic_eye_gray);
            confirmField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character; for "abcd" the selection is set to 4.
        confirmField.setSelection(confirmField.getText().toString().length());
    }
}
