/*
 * Click handler that only dismisses the activity's backPressDialog and leaves exitConfirmed
 * unchanged, unlike CancelExitListener.
 */
package midenor;

import android.view.View;

import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public DismissDialogListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backPressDialog.dismiss();
    }
}
