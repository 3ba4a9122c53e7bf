/*
 * Cancel listener that keeps no reference to the activity and does nothing when a dialog is
 * cancelled.
 */
package removepages;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

public class IgnoreCancelListener implements DialogInterface.OnCancelListener {
   public IgnoreCancelListener(RemovePagesActivity activity) {
   }

   @Override
   public void onCancel(DialogInterface dialog) {
   }
}
