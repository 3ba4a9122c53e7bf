/*
 * Forwards a click to the activity's OnSaveButtonClick, passing the clicked view along, so the
 * click has the same effect as calling that method directly.
 */
package edit;

import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class ConfirmDoneListener implements View.OnClickListener {
    public final EditPDFActivity activity;

    public ConfirmDoneListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.OnSaveButtonClick(v);
    }
}
