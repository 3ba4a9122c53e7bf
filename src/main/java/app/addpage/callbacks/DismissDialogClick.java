/*
 * Click handler whose only action is to dismiss the activity's colorDialog. The field is read at
 * click time, so it must be non-null by then.
 */
package app.addpage.callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class DismissDialogClick implements View.OnClickListener {
    public final AddPageNoActivity activity;

    public DismissDialogClick(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.colorDialog.dismiss();
    }
}
