/*
 * Click handler that starts a fresh split preview: it hides the keyboard, gives the activity new
 * empty job and file-name lists, creates and runs a new PreviewTask, then shows the done button.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import android.view.View;

import java.util.ArrayList;

public class RestartSplitClickListener implements View.OnClickListener {

    public final NewSplitActivity activity;

    public RestartSplitClickListener(NewSplitActivity activity) {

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
