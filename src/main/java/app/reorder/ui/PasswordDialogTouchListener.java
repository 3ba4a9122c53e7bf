package app.reorder.ui;

import android.view.MotionEvent;
import android.view.View;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

/**
 * Treats a touch on its view as leaving password entry. It clears passwordSet, unchecks
 * passSwitch, hides the keyboard and dismisses passwordDialog.
 */
public class PasswordDialogTouchListener implements View.OnTouchListener{

    public final RearrangeModuleActivity activity;

    public PasswordDialogTouchListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.passwordSet = false;
        activity.passSwitch.setChecked(false);
        activity.hideKeyboard();
        activity.passwordDialog.dismiss();
        // Returning true consumes the touch, so the view handles it no further.
        return true;
    }
}
