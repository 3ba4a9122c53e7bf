/*
 * The adapter puts this on the delete dialog's main layout, so a tap anywhere on that layout
 * cancels the activity's current delete dialog.
 */
package app.files.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

public class DeleteDialogLayoutClickListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public DeleteDialogLayoutClickListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.cancel();
    }
}
