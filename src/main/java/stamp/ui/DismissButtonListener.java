/*
 * Click handler that only dismisses the activity's backPressDialog, unlike
 * CloseAndDismissListener, which also sets exitConfirmed.
 */
package stamp.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class DismissButtonListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public DismissButtonListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backPressDialog.dismiss();
    }
}
