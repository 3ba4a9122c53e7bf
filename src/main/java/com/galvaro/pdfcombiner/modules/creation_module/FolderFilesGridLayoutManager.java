/*
 * Grid layout manager for the folder-files listing that calls the activity's onLayoutReady,
 * reached through its owning LoadFilesTask, after each completed layout pass.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FolderFilesGridLayoutManager extends GridLayoutManager {

    public final FolderFilesListingActivity.LoadFilesTask owner;

    public FolderFilesGridLayoutManager(FolderFilesListingActivity.LoadFilesTask owner, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.owner=owner;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The super call runs first, so the layout pass is finished before the activity is told.
        super.onLayoutCompleted(state);
        owner.activity.onLayoutReady();
    }
}
