/*
 * Closes the activity's static backPressDialog on click, leaving the selection and the screen
 * unchanged.
 */
package app.merge.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

public class DismissClickListener implements View.OnClickListener {@Override
public void onClick(View view) {
    NewMergePDFActivity.backPressDialog.dismiss();
}

    public DismissClickListener(NewMergePDFActivity activity) {
    }
}
