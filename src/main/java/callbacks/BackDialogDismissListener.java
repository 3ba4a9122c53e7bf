/*
 * Stores nothing from the activity passed in, and onDismiss is empty, so every close of the back
 * dialog, a cancel included, passes without effect.
 */
package callbacks;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;

/** Closing the back dialog does nothing more. */
public class BackDialogDismissListener implements DialogInterface.OnDismissListener {

    public BackDialogDismissListener(RotatePagesActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
