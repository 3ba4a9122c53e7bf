/*
 * Cancels saveDialog on click. Using cancel rather than dismiss means any cancel listener on that
 * dialog runs before it closes.
 */
package app.reorder.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class CancelClickListener implements View.OnClickListener{

    public final RearrangeModuleActivity activity;

    public CancelClickListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveDialog.cancel();
    }
}
