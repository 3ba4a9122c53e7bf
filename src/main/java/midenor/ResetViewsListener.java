/*
 * Click handler that switches the split screen to custom-range mode. It detaches the file list's
 * adapter only when the fixed-range layout is showing, rebuilds the tabs and typefaces, then shows
 * the custom-range views with a white label and hides the preview.
 */
package midenor;

import android.view.View;

import com.artifex.mupdfdemo.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class ResetViewsListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public ResetViewsListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fixRangeLayout.getVisibility() == View.VISIBLE) {
            activity.fileList.setAdapter(null);
        }
        activity.setupRangeTabs();
        activity.applyTypefaces();

        activity.customRangeLayout.setVisibility(View.VISIBLE);
        activity.customRangeText.setTextColor(activity.getResources().getColor(R.color.white));
        activity.customSelectionLayout.setVisibility(View.VISIBLE);
        activity.previewText.setVisibility(View.GONE);
    }
}
