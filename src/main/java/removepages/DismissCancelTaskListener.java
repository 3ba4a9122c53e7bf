/*
 * Stops the activity's render task whenever a dialog is dismissed, by any route; if no task exists
 * it does nothing.
 */
package removepages;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class DismissCancelTaskListener implements DialogInterface.OnDismissListener {
    public final RemovePagesActivity activity;

    public DismissCancelTaskListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Same cancel(true) call as the cancel listener, so cancelling and dismissing stop the
        // task alike.
        if (activity.renderTask != null)
            activity.renderTask.cancel(true);
    }
}
