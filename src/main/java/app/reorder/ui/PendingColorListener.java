/*
 * n3.c_2 listener for RearrangeModuleActivity's colour dialog. Each call overwrites pickedColor,
 * so only the most recent value is there when ApplyColorClickListener copies it into
 * pageNumberColor.
 */
package app.reorder.ui;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

public class PendingColorListener  implements n3.c_2 {


    public final RearrangeModuleActivity activity;

    public PendingColorListener (RearrangeModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(int color) {
        // Only stages the chosen value. pageNumberColor changes only when the apply button copies
        // it.
        activity.pickedColor = color;
    }
}
