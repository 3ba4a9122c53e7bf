/*
 * Listens for a dialog being dismissed and takes no action, so dismissal only closes the dialog,
 * with no further effect on the activity.
 */
package edit;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class BackDismissListener implements DialogInterface.OnDismissListener {
    public final EditPDFActivity activity;

    public BackDismissListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
