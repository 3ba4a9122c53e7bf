/*
 * Click handler that starts a split preview with the same steps as the restart handler: hide the
 * keyboard, reset jobs and file names to new empty lists, run a new PreviewTask, then show the
 * done button.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import android.view.View;

import java.util.ArrayList;

public class StartSplitClickListener implements View.OnClickListener {

    public final NewSplitActivity activity;

    public StartSplitClickListener(NewSplitActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.hideKeyboard();
        activity.splitJobs = new ArrayList<>();
        activity.splitFileNames = new ArrayList<>();
        activity.previewTask = activity.new PreviewTask();
        activity.previewTask.execute();
        activity.doneButton.setVisibility(View.VISIBLE);
    }
}
