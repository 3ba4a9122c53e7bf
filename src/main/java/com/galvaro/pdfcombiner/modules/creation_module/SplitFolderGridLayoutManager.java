/*
 * Grid layout manager tied to a CreationSplitFolderListing.FolderLoadTask; after each completed
 * layout pass it calls showListing on the task's listing, so that screen can react once its items
 * are laid out.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SplitFolderGridLayoutManager extends GridLayoutManager {

    public final CreationSplitFolderListing.FolderLoadTask owner;

    public SplitFolderGridLayoutManager(CreationSplitFolderListing.FolderLoadTask owner, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.owner=owner;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The super call runs first, so the layout is settled before showListing runs.
        super.onLayoutCompleted(state);
        owner. listing.showListing();

    }
}
