/*
 * Color seek bar listener that turns the picked color into a hex string, stores it on the activity
 * and in the editor's stamp style, then redraws the editor's bitmap.
 */
package stamp.ui;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import app.pdf.AppUtils;

public class BorderColorListener implements ColorSeekBar.a_2 {
    public final AddStampActivity activity;

    public BorderColorListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int color) {
        // The activity and the style keep the same string, so they stay in step after each pick.
        activity.borderColor = AppUtils.toHexColor(color);
        activity.stampEditor.stampStyle.borderColor = activity.borderColor;
        activity.stampEditor.renderBitmap();
    }
}
