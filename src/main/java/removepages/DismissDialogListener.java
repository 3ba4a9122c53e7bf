/*
 * Closes the color dialog when its view is clicked and changes nothing else on the activity.
 */
package removepages;

import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final RemovePagesActivity activity;

    public DismissDialogListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.colorDialog.dismiss();
    }
}
