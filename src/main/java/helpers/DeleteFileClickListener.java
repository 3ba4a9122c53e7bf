/*
 * Runs after the user confirms deletion in the preview screen's dialog: the file at path is
 * removed, the dialog is closed, a toast is shown, and then the preview screen is left.
 */
package helpers;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.galvaro.pdfcombiner.activities.PreviewActivity;

import java.io.File;

/** The preview's confirmed delete: removes the file, closes the dialog and leaves the preview. */
public class DeleteFileClickListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final String path;
    public final Dialog dialog;

    public DeleteFileClickListener(PreviewActivity activity, String path, Dialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new File(path).delete();
        // Dismissing before onBackPressed keeps the dialog from staying attached to a window that
        // back navigation may close.
        dialog.dismiss();
        Toast.makeText(activity, "File Deleted", Toast.LENGTH_SHORT).show();
        activity.onBackPressed();
    }
}
