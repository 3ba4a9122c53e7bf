/*
 * Dismisses the dialog on every touch event, not only a completed tap, and returns true so the
 * event is consumed; the activity argument is not stored.
 */
package stamp.ui;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class TouchDismissListener implements View.OnTouchListener {
    public final Dialog dialog;

    public TouchDismissListener(AddStampActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.dismiss();
        return true;
    }
}
