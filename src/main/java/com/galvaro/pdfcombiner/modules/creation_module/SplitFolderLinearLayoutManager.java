/*
 * Linear layout manager tied to a CreationSplitFolderListing.FolderLoadTask; after each completed
 * layout pass it calls showListing on the task's listing, so that screen can react once its items
 * are laid out.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SplitFolderLinearLayoutManager extends LinearLayoutManager {

    public final CreationSplitFolderListing.FolderLoadTask owner;

    public SplitFolderLinearLayoutManager(CreationSplitFolderListing.FolderLoadTask owner, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.owner=owner;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The super call runs first, so the layout is settled before showListing runs.
        super.onLayoutCompleted(state);
        owner. listing.showListing();

    }
}
