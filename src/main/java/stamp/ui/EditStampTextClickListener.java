/*
 * Opens a full-screen dialog for editing the stamp text, prefilled with the editor's current text.
 * Its handlers are separate listener classes: one for touches on the main layout, one for the
 * cancel label and one for the done label. The done handler receives the text field and the dialog
 * so it can apply the entry and close.
 */
package stamp.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class EditStampTextClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public EditStampTextClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String previewText = activity.stampEditor.getText();
        final Dialog dialog = new Dialog(activity);
        // The layout must be set before the findViewById calls below, or they find no views.
        dialog.setContentView(R.layout.dialog_addpreviewtext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheet);
        final EditText ettext = dialog.findViewById(R.id.et_previewtext);
        final TextView tvtitle = dialog.findViewById(R.id.tv_title);
        final TextView tvsubtitle = dialog.findViewById(R.id.tv_subttile);
        final LinearLayout llmain = dialog.findViewById(R.id.ll_main);
        final TextView tvdone = dialog.findViewById(R.id.tv_done);
        final TextView tvcancel = dialog.findViewById(R.id.tv_cancel);
        tvtitle.setText("Edit Stamp Text");
        tvsubtitle.setText("Enter Stamp Text");
        ettext.setText(previewText);
        // Puts the cursor after the last character, so typing extends the existing text instead of
        // inserting before it.
        ettext.setSelection(ettext.getText().length());
        ettext.requestFocus();
        // Every handler gets the dialog, so any of them can dismiss it.
        llmain.setOnTouchListener(new TouchDismissListener(activity, dialog));
        tvcancel.setOnClickListener(new DialogDismissClickListener(activity, dialog));
        tvdone.setOnClickListener(new TextInputConfirmListener(activity, ettext, dialog));
        // Asks for the soft keyboard to open with the window, since the text field already has
        // focus.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }
}
