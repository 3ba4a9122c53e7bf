package app.reorder.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class DismissDialogClickListener implements View.OnClickListener{

    public final RearrangeModuleActivity activity;

    public DismissDialogClickListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes backDialog only. exitConfirmed stays unchanged and no back navigation starts.
        activity.backDialog.dismiss();
    }
}
