/*
 * Grid layout manager installed by NewFolderLoadTask that calls the activity's showRecycleLayout
 * after each completed layout pass, revealing the folder list and view toggle once items have been
 * laid out.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewFolderGridLayoutManager extends GridLayoutManager {

    public final NewFolderListingActivity.NewFolderLoadTask owner;

    public NewFolderGridLayoutManager(NewFolderListingActivity.NewFolderLoadTask owner, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.owner=owner;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The super call runs first, so the layout is settled before the views are shown.
        super.onLayoutCompleted(state);
        owner.activity. showRecycleLayout();

    }
}
