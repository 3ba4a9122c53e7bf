/*
 * AddPageNoActivity.showColorDialog adds this to the picker's g0 list. Each value it receives
 * overwrites pendingColor, so only the last one before confirming counts.
 */
package app.addpage.callbacks;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class PendingColorSetter implements n3.c_2 {
    public final AddPageNoActivity activity;

    public PendingColorSetter(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int value) {
        // Only stages the value; ConfirmColorClick copies it into selectedColor.
        this.activity.pendingColor = value;
    }
}
