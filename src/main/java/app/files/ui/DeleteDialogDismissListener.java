/*
 * Cancels, rather than dismisses, the delete dialog held by the activity, so any cancel listener
 * set on that dialog also runs.
 */
package app.files.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

public class DeleteDialogDismissListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public DeleteDialogDismissListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.cancel();
    }
}
