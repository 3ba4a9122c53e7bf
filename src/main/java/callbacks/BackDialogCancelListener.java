/*
 * Keeps no field from its constructor argument and has an empty onCancel, so cancelling
 * RotatePagesActivity's back dialog changes no state.
 */
package callbacks;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;

/** Cancelling the back dialog does nothing more. */
public class BackDialogCancelListener implements DialogInterface.OnCancelListener {

    public BackDialogCancelListener(RotatePagesActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
