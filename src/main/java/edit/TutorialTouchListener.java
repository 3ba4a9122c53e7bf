/*
 * Dismisses tutorialDialog on the first touch event of any kind, including the initial down. It
 * returns true, so the view treats the touch as handled and no click is performed afterwards.
 */
package edit;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class TutorialTouchListener implements View.OnTouchListener {
    public final EditPDFActivity activity;

    public TutorialTouchListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.tutorialDialog.dismiss();
        return true;
    }
}
