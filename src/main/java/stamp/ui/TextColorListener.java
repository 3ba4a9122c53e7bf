/*
 * Color seek bar listener that turns the picked color into a hex string, keeps it in the
 * activity's textColor, copies it to the stamp style and redraws the editor's bitmap.
 */
package stamp.ui;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import app.pdf.AppUtils;

public class TextColorListener implements ColorSeekBar.a_2 {
    public final AddStampActivity activity;

    public TextColorListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int color) {
        // The hex string is read back with Color.parseColor when the stamp is confirmed.
        activity.textColor = AppUtils.toHexColor(color);
        activity.stampEditor.stampStyle.textColor = activity.textColor;
        activity.stampEditor.renderBitmap();
    }
}
