/*
 * Order matters: skipBackPressDialog is set before onBackPressed runs, so that very back press
 * already sees it, and backPressDialog is dismissed only after the back press has been issued.
 */
package addpassword;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** "Yes" in the discard prompt: the next back press leaves without asking again. */
public class BackPressYesClickListener implements View.OnClickListener {

    public final AddPasswordActivity activity;

    public BackPressYesClickListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.skipBackPressDialog = true;
        activity.onBackPressed();
        activity.backPressDialog.dismiss();
    }
}
