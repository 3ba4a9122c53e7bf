/*
 * Keeps the DeleteFilesTask and reads its activity only at run time, to show a short toast. A
 * worker thread has to post it, because Toast.makeText needs a thread with a Looper.
 */
package app.files.ui;

import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

/** Tells on the UI thread that deleting the selected files failed. */
public class DeleteErrorRunnable implements Runnable {
    public final FolderFilesListingActivity.DeleteFilesTask task;

    public DeleteErrorRunnable(FolderFilesListingActivity.DeleteFilesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "Error while deleting file(s)", Toast.LENGTH_SHORT).show();
    }
}
