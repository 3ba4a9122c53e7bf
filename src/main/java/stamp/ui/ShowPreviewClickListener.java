/*
 * When themeOptions is not visible, scrolls themeScroll back to its left end, resets the style
 * tabs and opens tab 0; while the options are visible the click does nothing.
 */
package stamp.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class ShowPreviewClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public ShowPreviewClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.themeOptions.getVisibility() != View.VISIBLE) {
            activity.themeScroll.fullScroll(View.FOCUS_LEFT);
            activity.resetStyleTabs();
            activity.showStyleTab(0);
        }
    }
}
