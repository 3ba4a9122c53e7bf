/*
 * Starts a DeleteFilesTask over the activity's selectedFiles when clicked, then cancels the
 * activity's deleteDialog; the listener keeps no state of its own beyond the activity it reaches
 * into.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.view.View;

public class DeleteSelectedFilesClickListener implements View.OnClickListener {

    public final FolderFilesListingActivity activity;

    public DeleteSelectedFilesClickListener(FolderFilesListingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The task is stored in deleteTask so the cancel and dismiss listeners can reach it.
        activity.deleteTask = activity.new DeleteFilesTask(activity.selectedFiles);
        activity.deleteTask.execute();
        activity.deleteDialog.cancel();

    }

}
