/*
 * Dismisses the dialog on every touch event of any action, including down and move, and returns
 * true so the view treats the event as consumed.
 */
package watermark;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;

public class DismissOnTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public DismissOnTouchListener(AddWatermarkActivity activity, Dialog dialog) { this.dialog = dialog; }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dialog.dismiss();
        return true;
    }
}
