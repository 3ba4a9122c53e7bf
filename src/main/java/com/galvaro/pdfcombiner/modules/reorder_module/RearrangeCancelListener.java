/*
 * Stops the activity's export task when the save dialog is cancelled.
 */
package com.galvaro.pdfcombiner.modules.reorder_module;

import android.content.DialogInterface;
import android.os.AsyncTask;

/** Cancels the running export task when the dialog is cancelled. */
public class RearrangeCancelListener implements DialogInterface.OnCancelListener {

    public final RearrangeModuleActivity activity;

    public RearrangeCancelListener(RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The null check covers a cancel before any export was built; pending or finished tasks
        // are left alone.
        if (activity.exportTask != null && activity.exportTask.getStatus() == AsyncTask.Status.RUNNING) {
            // Passing true lets the worker thread be interrupted.
            activity.exportTask.cancel(true);
        }
    }
}
