/*
 * Runs on a background thread and blocks in the core's waitForAlert until an alert arrives. It
 * returns null at once when alerts are inactive or no core is open, and nothing here handles the
 * result.
 */
package edit;

import android.os.AsyncTask;

import com.artifex.mupdfdemo.MuPDFAlert;
import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

/**
 * Waits for the document's next alert while alerts are active. No alert dialog is shown for it.
 */
public class AlertsTask extends AsyncTask<Void, Void, MuPDFAlert> {
    public final EditPDFActivity activity;

    public AlertsTask(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    protected MuPDFAlert doInBackground(Void... params) {
        return activity.alertsActive && activity.core != null ? activity.core.waitForAlert() : null;
    }
}
