/*
 * Accept button of AddPageNoActivity's colour dialog. It commits the pendingColor that
 * PendingColorSetter staged while the picker moved, so leaving the dialog any other way keeps
 * selectedColor and the preview as they were.
 */
package app.addpage.callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class ConfirmColorClick implements View.OnClickListener {
    public final AddPageNoActivity activity;

    public ConfirmColorClick(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedColor is set before updatePreview so the preview shows the confirmed value; the
        // dialog closes last.
        this.activity.selectedColor = this.activity.pendingColor;
        this.activity.updatePreview();
        this.activity.colorDialog.dismiss();
    }
}
