/*
 * Button handler for FolderFilesListingActivity's discardDialog; it only closes that dialog and
 * reads or changes nothing else on the activity.
 */
package app.files.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

public class DiscardDialogDismissListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public DiscardDialogDismissListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // dismiss() closes the discard dialog without triggering any cancel listener it has.
        activity.discardDialog.dismiss();
    }
}
