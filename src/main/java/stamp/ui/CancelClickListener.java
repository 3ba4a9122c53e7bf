/*
 * Button handler that clears the activity's addPassword flag and then cancels saveDialog; cancel,
 * unlike dismiss, also fires that dialog's cancel listener.
 */
package stamp.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class CancelClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public CancelClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addPassword = false;
        activity.saveDialog.cancel();
    }
}
