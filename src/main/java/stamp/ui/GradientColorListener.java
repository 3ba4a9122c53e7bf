/*
 * Color seek bar listener that turns the picked color into a hex string, keeps it in the
 * activity's startColor and applies it to the stamp style's gradient before redrawing.
 */
package stamp.ui;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import app.pdf.AppUtils;

public class GradientColorListener implements ColorSeekBar.a_2 {
    public final AddStampActivity activity;

    public GradientColorListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int color) {
        activity.startColor = AppUtils.toHexColor(color);
        // Both ends of the gradient take the picked color
        activity.stampEditor.stampStyle.gradient.startColor = activity.startColor;
        activity.stampEditor.stampStyle.gradient.endColor = activity.startColor;
        // With equal start and end colors, the diagonal background gradient built on confirm fills
        // the stamp with one flat color.
        activity.stampEditor.renderBitmap();
    }
}
