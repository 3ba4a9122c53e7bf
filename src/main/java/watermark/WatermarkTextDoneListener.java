/*
 * Done button of the watermark text dialog. Non-empty text is stored as watermarkText, the preview
 * is refreshed and the dialog is dismissed; empty text only shows a toast.
 */
package watermark;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

import helpers.EditTextUtils;

public class WatermarkTextDoneListener implements View.OnClickListener {
    public final AddWatermarkActivity activity;
    public final EditText text;
    public final Dialog dialog;

    public WatermarkTextDoneListener(AddWatermarkActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is taken untrimmed, so input of only spaces, such as two blanks, passes the
        // check and becomes the watermark.
        String name = EditTextUtils.getText(text);
        // Only an exactly empty string is rejected; the dialog then stays open so the user can
        // retry.
        if (!name.equals("")) {
            // The text is stored before updatePreview so the preview reads the new value.
            activity.watermarkText = name;
            activity.updatePreview();
            // The dialog closes last, so the preview has already been redrawn by the time the
            // dialog goes away.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, "Field cannot be null ", Toast.LENGTH_SHORT).show();
        }
    }
}
