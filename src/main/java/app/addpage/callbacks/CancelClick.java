/*
 * Cancel button of the save dialog. It clears the passwordSet flag that CheckedChangeSetter
 * maintains, then cancels saveDialog.
 */
package app.addpage.callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class CancelClick implements View.OnClickListener {
    public final AddPageNoActivity activity;

    public CancelClick(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.passwordSet = false;
        this.activity.saveDialog.cancel();
    }
}
