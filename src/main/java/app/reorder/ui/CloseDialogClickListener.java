package app.reorder.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class CloseDialogClickListener implements View.OnClickListener{

    public final RearrangeModuleActivity activity;

    public CloseDialogClickListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes colorDialog without copying pickedColor, so pageNumberColor keeps its previous
        // value.
        activity.colorDialog.dismiss();
    }
}
