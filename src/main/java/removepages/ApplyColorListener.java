/*
 * Pairs with PendingColorListener, which holds the picker's value in pickedColor; this button
 * copies that value into pageNumberColor, redraws the preview and closes the colour dialog.
 */
package removepages;

import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

/**
 * Commits the pending value and refreshes the preview.
 */
public class ApplyColorListener implements View.OnClickListener {
    public final RemovePagesActivity activity;

    public ApplyColorListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only this button copies pickedColor, so closing any other way keeps the old value.
        activity.pageNumberColor = activity.pickedColor;
        // The preview is updated after the assignment so that it draws with the new colour.
        activity.updatePreview();
        activity.colorDialog.dismiss();
    }
}
