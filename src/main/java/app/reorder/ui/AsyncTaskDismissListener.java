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
        // Cancels loadTask, interrupting it if running, when the dialog closes on exit. A null task is
        // skipped.
        if (activity.loadTask != null && activity.isFinishing())
            activity.loadTask.cancel(true);
    }
}
