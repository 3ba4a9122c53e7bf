/*
 * When the dialog it is attached to is cancelled, it cancels the activity's deleteTask, but only
 * if that task exists and is running; pending or finished tasks are left alone.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.DialogInterface;
import android.os.AsyncTask;

public class TaskCancelOnCancelListener implements DialogInterface.OnCancelListener {

    public final FolderFilesListingActivity activity;

    public TaskCancelOnCancelListener(FolderFilesListingActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        if (activity.deleteTask != null) {

            if (activity.deleteTask.getStatus() == AsyncTask.Status.RUNNING) {

                // Passing true allows the worker thread to be interrupted.
                activity.deleteTask.cancel(true);
            }
        }

    }
}
