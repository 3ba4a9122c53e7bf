/*
 * Accept button of RearrangeModuleActivity's colour dialog. It commits pickedColor, which
 * PendingColorListener overwrites while the picker moves, so leaving the dialog another way keeps
 * the old pageNumberColor.
 */
package app.reorder.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class ApplyColorClickListener implements  View.OnClickListener{

    public final RearrangeModuleActivity activity;

    public ApplyColorClickListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Copied before updatePreview so the preview uses the staged value, and the dialog closes
        // afterwards.
        activity.pageNumberColor = activity.pickedColor;
        activity.updatePreview();
        activity.colorDialog.dismiss();
    }
}
