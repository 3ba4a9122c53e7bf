/*
 * Click handler that sets exitConfirmed to true before calling onBackPressed and only then
 * dismisses backPressDialog; the flag has to be set first for onBackPressed to see it.
 */
package midenor;

import android.view.View;

import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class CancelExitListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public CancelExitListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set flag to allow exit
        activity.exitConfirmed = true;
        // Exit the activity
        activity.onBackPressed();
        activity.backPressDialog.dismiss();
    }
}
