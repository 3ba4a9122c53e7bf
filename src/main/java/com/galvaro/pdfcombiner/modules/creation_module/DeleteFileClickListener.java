/*
 * Deletes the file behind a listed item on click, then starts a new LoadFilesTask to reload the
 * activity's listing and closes its delete dialog.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.view.View;

import java.io.File;

import app.files.ui.FolderFileItem;

public class DeleteFileClickListener implements View.OnClickListener {

    public final FolderFilesListingActivity activity;
    public final FolderFileItem fileItem;

    public DeleteFileClickListener(FolderFilesListingActivity activity, FolderFileItem fileItem) {

        this.activity = activity;
        this.fileItem = fileItem;
    }

    @Override
    public void onClick(View view) {

        File file = new File(fileItem.path);
        // The result of delete() is not checked, so the reload and dialog close run either way.
        file.delete();

        activity.new LoadFilesTask().execute();
        activity.deleteDialog.cancel();
    }

}
