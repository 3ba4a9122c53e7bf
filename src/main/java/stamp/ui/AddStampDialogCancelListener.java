/*
 * Registering it on a dialog makes cancelling, however it happens, run no code of its own.
 */
package stamp.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

/**
 * Cancel handler that does nothing. The activity argument is not kept.
 */
public class AddStampDialogCancelListener implements DialogInterface.OnCancelListener {

    public AddStampDialogCancelListener(AddStampActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
