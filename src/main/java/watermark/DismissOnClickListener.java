/*
 * Dismisses the dialog given at construction whenever the view is clicked; the activity argument
 * is accepted but not kept.
 */
package watermark;

import android.app.Dialog;
import android.view.View;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class DismissOnClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissOnClickListener(AddWatermarkActivity activity, Dialog dialog) { this.dialog = dialog; }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
