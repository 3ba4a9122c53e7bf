/*
 * Clears the activity's shared selection list, has the activity reset its selection state, hands
 * the empty list to the adapter, which redraws every row, then closes the discard dialog.
 */
package app.files.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

public class ClearSelectionAndRefreshListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public ClearSelectionAndRefreshListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedFiles.clear();
        activity.resetSelection();
        activity.adapter.setSelectedFiles(activity.selectedFiles);
        activity.discardDialog.dismiss();
    }
}
