/*
 * Cancels the activity's current delete dialog. The adapter puts it on that dialog's cancel text,
 * so tapping it closes the dialog without deleting anything.
 */
package app.files.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

public class DeleteDialogCancelListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public DeleteDialogCancelListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.cancel();
    }
}
