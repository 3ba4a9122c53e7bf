/*
 * Dismisses RotatePagesActivity.backDialog and leaves exitConfirmed unchanged, so the next back
 * press raises the prompt again; backDialog must exist before this click.
 */
package callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;

/** "Cancel" on the back dialog: stays on the screen. */
public class BackCancelClickListener implements View.OnClickListener {

    public final RotatePagesActivity activity;

    public BackCancelClickListener(RotatePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
