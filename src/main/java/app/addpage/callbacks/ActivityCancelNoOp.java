/*
 * Cancel listener that takes the activity but keeps no reference to it, and does nothing when a
 * dialog is cancelled.
 */
package app.addpage.callbacks;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class ActivityCancelNoOp implements DialogInterface.OnCancelListener {
    public ActivityCancelNoOp(AddPageNoActivity addPageNoActivity) {
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
