/*
 * An OnCancelListener with an empty body whose activity field is never read, so cancelling the
 * back-press prompt changes no state at all.
 */
package addpassword;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** Cancelling the discard prompt keeps the screen as it is. */
public class BackPressCancelListener implements DialogInterface.OnCancelListener {

    public final AddPasswordActivity activity;

    public BackPressCancelListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
