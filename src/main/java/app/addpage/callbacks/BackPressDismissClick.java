/*
 * Confirm button of the back dialog. It sets exitConfirmed before calling onBackPressed, so the
 * activity's back handling already sees the flag as true, and only then dismisses backDialog.
 */
package app.addpage.callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class BackPressDismissClick implements View.OnClickListener {
    public final AddPageNoActivity activity;

    public BackPressDismissClick(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.exitConfirmed = true;
        this.activity.onBackPressed();
        this.activity.backDialog.dismiss();
    }
}
