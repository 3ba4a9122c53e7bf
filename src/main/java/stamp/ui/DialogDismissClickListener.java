/*
 * Click handler that dismisses the dialog it was built with; the activity argument is ignored and
 * never stored.
 */
package stamp.ui;

import android.app.Dialog;
import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(AddStampActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
