package app.reorder.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class AsyncTaskCancelListener implements DialogInterface.OnCancelListener {

    public final RearrangeModuleActivity activity;

    public AsyncTaskCancelListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancels loadTask, interrupting it if running, when the dialog is cancelled on exit. A null
        // task is skipped.
        if (activity.loadTask != null && activity.isFinishing())
            activity.loadTask.cancel(true);
    }
}
