/*
 * An OnDismissListener with an empty body whose activity field is never read, so every close of
 * the prompt, by button or by cancelling, changes nothing.
 */
package addpassword;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** Closing the discard prompt needs nothing further. */
public class BackPressDismissListener implements DialogInterface.OnDismissListener {

    public final AddPasswordActivity activity;

    public BackPressDismissListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
