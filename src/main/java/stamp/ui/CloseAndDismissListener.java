/*
 * Confirms leaving: exitConfirmed is set before onBackPressed runs so that call already sees the
 * flag, and the back-press dialog is dismissed only afterwards.
 */
package stamp.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class CloseAndDismissListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public CloseAndDismissListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitConfirmed = true;
        activity.onBackPressed();
        activity.backPressDialog.dismiss();

    }
}
