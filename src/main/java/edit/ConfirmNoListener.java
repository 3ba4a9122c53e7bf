/*
 * Closes the activity's confirmDialog when clicked and does nothing else, so the activity's state
 * is left as it was.
 */
package edit;

import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class ConfirmNoListener implements View.OnClickListener {
    public final EditPDFActivity activity;

    public ConfirmNoListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDialog.dismiss();
    }
}
