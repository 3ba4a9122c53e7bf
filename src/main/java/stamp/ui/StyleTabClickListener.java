/*
 * Handles tab 4, the style tab, at the far end of the strip; because it tests styleOptions,
 * tapping the tab while its options already show leaves both the scroll position and the tabs
 * unchanged.
 */
package stamp.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class StyleTabClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public StyleTabClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only acts when the style options are hidden: scroll the strip right, reset the tabs,
        // then show tab 4.
        if (activity.styleOptions.getVisibility() != View.VISIBLE) {
            activity.themeScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            activity.resetStyleTabs();
            activity.showStyleTab(4);
        }
    }
}
