/*
 * Dismiss listener that takes the activity but keeps no reference to it, and does nothing when a
 * dialog is dismissed.
 */
package app.addpage.callbacks;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class DismissNoOp implements DialogInterface.OnDismissListener {
    public DismissNoOp(AddPageNoActivity addPageNoActivity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
