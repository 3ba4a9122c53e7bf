/*
 * Confirms leaving the remove-pages screen from the back dialog: it marks the exit as confirmed,
 * runs the back action and closes the dialog.
 */
package removepages;

import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class BackExitListener implements View.OnClickListener {
    public final RemovePagesActivity activity;

    public BackExitListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before onBackPressed so the flag is already true during that call.
        activity.exitConfirmed = true;
        activity.onBackPressed();
        activity.backDialog.dismiss();
    }
}
