/*
 * Cancel listener that takes the stamp activity without storing it; canceling runs no code.
 */
package stamp.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public DialogCancelListener(AddStampActivity activity) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
