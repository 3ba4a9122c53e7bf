/*
 * Dismiss listener accepting the stamp activity but keeping no reference; its onDismiss body is
 * empty.
 */
package stamp.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public DialogDismissListener(AddStampActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
