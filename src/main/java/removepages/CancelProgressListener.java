/*
 * Cancels the save progress dialog when its button is pressed; cancel, unlike dismiss, also fires
 * the dialog's cancel listener.
 */
package removepages;

import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class CancelProgressListener implements View.OnClickListener {
    public final RemovePagesActivity activity;

    public CancelProgressListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveDialog.cancel();
    }
}
