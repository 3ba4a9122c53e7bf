/*
 * Runnable that redraws the split preview in the mode set by whichever layout is visible on the
 * owning task's activity. The fixed-range layout is checked first. Otherwise, in the custom-range
 * layout, customRangeMode chooses between custom and individual ranges. With neither layout
 * visible it does nothing.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import android.view.View;

public class ShowSplitResultRunnable implements Runnable {

    public final NewSplitActivity.PreviewTask owner;

    public ShowSplitResultRunnable(NewSplitActivity.PreviewTask task) {
        this.owner = task;
    }

    @Override
    public void run() {

        if (owner.activity.fixRangeLayout.getVisibility() == View.VISIBLE) {

            owner.activity.previewFixRange(true);

        } else if (owner.activity.customRangeLayout.getVisibility() == View.VISIBLE) {

            if (owner.activity.customRangeMode) {
                owner.activity.splitCustomRanges(true, true);
            } else {
                owner.activity.splitIndividualRanges(true, true);
            }
        }
    }
}
