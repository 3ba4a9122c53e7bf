/*
 * Closes the activity's backDialog when its view is clicked and does nothing else, so the activity
 * stays where it was.
 */
package edit;

import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class BackNoClickListener implements View.OnClickListener {
    public final EditPDFActivity activity;

    public BackNoClickListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
