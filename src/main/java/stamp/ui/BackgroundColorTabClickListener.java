/*
 * Handles the first tab of the stamp style strip. It and the other three tab listeners share one
 * pattern and differ only in which options view they test, which way they scroll and which tab
 * number they show; only this tab scrolls left.
 */
package stamp.ui;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class BackgroundColorTabClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public BackgroundColorTabClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Check if the background color tab is already selected
        if(activity.bgColorOptions.getVisibility()!= View.VISIBLE){
            // Clicking tab 1 while its options already show does nothing. Otherwise the strip
            // scrolls fully left and the tabs reset before tab 1 shows.
            activity.themeScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            // resetStyleTabs runs before showStyleTab, so whatever the reset clears cannot undo
            // the tab that has just been shown.
            activity.resetStyleTabs();
            activity.showStyleTab(1);
        }
    }
}
