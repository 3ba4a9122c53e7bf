/*
 * Dismisses the activity's tutorialDialog on any click of the view it is attached to, the same
 * effect as TutorialClickListener.
 */
package edit;

import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class TutorialDoneListener implements View.OnClickListener {
    public final EditPDFActivity activity;

    public TutorialDoneListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tutorialDialog.dismiss();
    }
}
