/*
 * Listens for a dialog being cancelled and takes no action, so cancelling only closes the dialog,
 * with no further effect on the activity.
 */
package edit;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class BackCancelListener implements DialogInterface.OnCancelListener {
    public final EditPDFActivity activity;

    public BackCancelListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
