package app.merge.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

/**
 * Cancels the progress dialog; unlike dismiss, cancel also fires its cancel listener.
 */
public class CancelDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        activity.saveDialog.cancel();
    }

    public final NewMergePDFActivity activity;

    public CancelDialogClickListener(NewMergePDFActivity activity) {
        this.activity = activity;
    }
}
