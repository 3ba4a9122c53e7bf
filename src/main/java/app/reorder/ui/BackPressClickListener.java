/*
 * Handles the confirm button of the exit dialog. It marks the exit as confirmed, runs the
 * activity's back navigation, and then closes backDialog.
 */
package app.reorder.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class BackPressClickListener implements View.OnClickListener{

    public final RearrangeModuleActivity activity;

    public BackPressClickListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // exitConfirmed is set before onBackPressed so that call sees the confirmation.
        activity.exitConfirmed = true;
        activity.onBackPressed();
        activity.backDialog.dismiss();
    }
}
