/*
 * Handles the border colour tab, tab 2; like tabs 3 and 4 it scrolls the strip to its right end,
 * whereas only tab 1 returns it to the start.
 */
package stamp.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class BorderColorTabClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public BorderColorTabClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only acts when the border color options are hidden: scroll the strip right, reset the
        // tabs, then show tab 2.
        if (activity.borderColorOptions.getVisibility() != View.VISIBLE) {
            // fullScroll moves to the right end of the strip and gives focus to the rightmost
            // visible child.
            activity.themeScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            activity.resetStyleTabs();
            activity.showStyleTab(2);
        }
    }
}
