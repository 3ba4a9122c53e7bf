/*
 * Stops AddPasswordActivity's exportTask when its progress dialog is cancelled. The null check
 * covers a cancel before any task exists, and the status check skips tasks that are pending or
 * already finished. cancel(true) also interrupts the worker thread, and AsyncTask then skips
 * onPostExecute.
 */
package addpassword;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** A cancelled progress dialog stops the encryption that is still running. */
public class ExportCancelListener implements DialogInterface.OnCancelListener {

    public final AddPasswordActivity activity;

    public ExportCancelListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.exportTask != null && activity.exportTask.getStatus() == AsyncTask.Status.RUNNING) {
            activity.exportTask.cancel(true);
        }
    }
}
