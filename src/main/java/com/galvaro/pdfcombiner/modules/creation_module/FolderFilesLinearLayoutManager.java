/*
 * Linear layout manager for the folder-files listing that calls the activity's onLayoutReady,
 * reached through its owning LoadFilesTask, after each completed layout pass.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FolderFilesLinearLayoutManager extends LinearLayoutManager {

    public final FolderFilesListingActivity.LoadFilesTask owner;

    public FolderFilesLinearLayoutManager(FolderFilesListingActivity.LoadFilesTask owner, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.owner=owner;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The super call runs first, so the layout pass is finished before the activity is told.
        super.onLayoutCompleted(state);
        owner.activity.onLayoutReady();

    }
}
