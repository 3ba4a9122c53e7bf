/*
 * Dismisses AddPasswordActivity's backPressDialog and does nothing else; skipBackPressDialog is
 * left unchanged, so the next back press shows the prompt again.
 */
package addpassword;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** "Cancel" in the discard prompt: stay on the screen. */
public class BackPressCancelClickListener implements View.OnClickListener {

    public final AddPasswordActivity activity;

    public BackPressCancelClickListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressDialog.dismiss();
    }
}
