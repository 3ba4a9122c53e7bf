/*
 * Confirms the stamp-text dialog: an empty entry shows a toast and leaves the dialog open,
 * otherwise the text goes to the activity's stampEditor, the stamp is re-rendered and the dialog
 * is dismissed.
 */
package stamp.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import helpers.EditTextUtils;

public class TextInputConfirmListener implements View.OnClickListener {
    public final AddStampActivity activity;
    public final EditText editText;
    public final Dialog dialog;

    public TextInputConfirmListener(AddStampActivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = EditTextUtils.getText(editText);
        if (text.equals(""))
            Toast.makeText(activity, "Field cannot be null ", Toast.LENGTH_SHORT).show();
        else {
            StampTextRenderer stampEditor = activity.stampEditor;
            // Set before renderBitmap, since drawing reads the text through getText.
            stampEditor.text = text;
            stampEditor.renderBitmap();
            dialog.dismiss();
        }
    }
}
