/*
 * Cancels the activity's current delete dialog, reading the field when clicked, so it acts on
 * whichever dialog the adapter created last.
 */
package app.files.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

public class DeleteDialogCloseListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public DeleteDialogCloseListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.cancel();
    }
}
