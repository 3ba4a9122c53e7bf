/*
 * Gives a view a click handler that does nothing. Setting a click listener makes a view clickable,
 * so taps on it are consumed there instead of passing through.
 */
package edit;

import android.view.View;

import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;

public class TutorialInnerClickListener implements View.OnClickListener {
    public final EditPDFActivity activity;

    public TutorialInnerClickListener(EditPDFActivity activity) {
        this.activity = activity;
    }

    /**
     * Taps on the card itself are swallowed, so only the scrim around it closes the dialog.
     */
    @Override
    public void onClick(View v) {
    }
}
