/*
 * Closes the back confirmation dialog and stays on the screen; unlike BackExitListener it leaves
 * exitConfirmed untouched.
 */
package removepages;

import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class CloseDialogListener implements View.OnClickListener {
    public final RemovePagesActivity activity;

    public CloseDialogListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
