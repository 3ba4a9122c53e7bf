/*
 * exitConfirmed must be true before onBackPressed is called, because that same back press is meant
 * to see it; backDialog is dismissed afterwards, once the leaving back press has been issued.
 */
package callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;

/** "Exit" on the back dialog: the next back press leaves the screen. */
public class BackExitClickListener implements View.OnClickListener {

    public final RotatePagesActivity activity;

    public BackExitClickListener(RotatePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitConfirmed = true;
        activity.onBackPressed();
        activity.backDialog.dismiss();
    }
}
