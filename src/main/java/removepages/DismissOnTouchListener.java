/*
 * Treats a touch on its view as backing out of the password dialog: clears the password flag,
 * unchecks the switch and dismisses the dialog.
 */
package removepages;

import android.view.MotionEvent;
import android.view.View;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class DismissOnTouchListener implements View.OnTouchListener {
    public final RemovePagesActivity activity;

    public DismissOnTouchListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.isPasswordSet = false;
        activity.passwordSwitch.setChecked(false);
        activity.passwordDialog.dismiss();
        // Returning true consumes the event, so the view's own touch and click handling do not run
        // for it.
        return true;
    }
}
