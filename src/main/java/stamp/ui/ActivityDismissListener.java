/*
 * Dismiss listener that takes the stamp activity but keeps no reference to it; dismissing runs no
 * code at all.
 */
package stamp.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class ActivityDismissListener implements DialogInterface.OnDismissListener {

    public ActivityDismissListener(AddStampActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
