/*
 * Click handler that switches the split screen to fixed-range mode. It hides the preview text and,
 * only if the custom-range layout was showing, empties the custom selections and detaches the
 * adapters. It then rebuilds the range tabs, loads both typefaces and shows the fixed-range views
 * with a white label.
 */
package midenor;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class ClearAndResetListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public ClearAndResetListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previewText.setVisibility(View.GONE);

        // Each list and adapter is null-checked separately, so a missing one is skipped without
        // stopping the rest.
        if (activity.customRangeLayout.getVisibility() == View.VISIBLE) {
            if (activity.splitFileNames != null) activity.splitFileNames.clear();
            if (activity.splitJobs != null) activity.splitJobs.clear();
            if (activity.selectedPages != null) activity.selectedPages.clear();
            if (activity.outputPaths != null) activity.outputPaths.clear();

            activity.fileList.setAdapter(null);

            if (activity.thumbnailAdapter != null) {
                activity.thumbnailAdapter.notifyDataSetChanged();
                activity.thumbnailAdapter = null;
            }
            if (activity.customAdapter != null) {
                activity.customAdapter.notifyDataSetChanged();
                activity.customAdapter = null;
            }
        }

        activity.setupRangeTabs();

        // Loading fonts through Resources.getFont needs Android 8.0 (API 26); older versions load
        // the fonts from assets by file name instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.mediumTypeface = activity.getResources().getFont(R.font.notosans_medium);
            activity.semiboldTypeface = activity.getResources().getFont(R.font.natosans_semibold);

        } else {
            activity.mediumTypeface = Typeface.createFromAsset(activity.getAssets(), "notosans_medium.ttf");
            activity.semiboldTypeface = Typeface.createFromAsset(activity.getAssets(), "natosans_semibold.ttf");

        }
        // The semibold face goes on the custom-range label and the medium face on the fixed-range
        // label.
        activity.customRangeText.setTypeface(activity.semiboldTypeface);
        activity.fixRangeText.setTypeface(activity.mediumTypeface);


        activity.fixRangeLayout.setVisibility(View.VISIBLE);

        activity.fixRangeText.setTextColor(activity.getResources().getColor(com.artifex.mupdfdemo.R.color.white));
        activity.fixSelectionLayout.setVisibility(View.VISIBLE);
    }
}
