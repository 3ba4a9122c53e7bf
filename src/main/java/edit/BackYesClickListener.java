/*
 * Sets the activity's skipBackConfirm flag, then calls onBackPressed, then dismisses backDialog.
 * The flag is set first so that the onBackPressed call already sees it.
 */
package edit;

import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class BackYesClickListener implements View.OnClickListener {
    public final EditPDFActivity activity;

    public BackYesClickListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.skipBackConfirm = true;
        activity.onBackPressed();
        activity.backDialog.dismiss();
    }
}
