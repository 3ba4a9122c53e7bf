/*
 * Takes the activity but keeps no reference to it, and does nothing when a dialog is cancelled.
 */
package app.reorder.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class EmptyCancelListener implements DialogInterface.OnCancelListener{

    public EmptyCancelListener(RearrangeModuleActivity activity) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
