package app.reorder.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class AsyncTaskDismissListener implements DialogInterface.OnDismissListener {

    public final RearrangeModuleActivity activity;

    public AsyncTaskDismissListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancels loadTask, interrupting it if running, whenever the dialog closes. A null task is
        // skipped.
        if (activity.loadTask != null)
            activity.loadTask.cancel(true);
    }
}
