/*
 * Closes AddPasswordActivity's saveDialog through cancel() rather than dismiss(), so any
 * OnCancelListener on that dialog runs as well as its dismiss listener.
 */
package addpassword;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;

/** "Cancel" in the save dialog. */
public class SaveCancelClickListener implements View.OnClickListener {

    public final AddPasswordActivity activity;

    public SaveCancelClickListener(AddPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveDialog.cancel();
    }
}
