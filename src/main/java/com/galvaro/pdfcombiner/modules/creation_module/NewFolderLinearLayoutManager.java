/*
 * Linear layout manager installed by NewFolderLoadTask that calls the activity's showRecycleLayout
 * after each completed layout pass, revealing the folder list and view toggle once items have been
 * laid out.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NewFolderLinearLayoutManager extends LinearLayoutManager {

    public final NewFolderListingActivity.NewFolderLoadTask owner;

    public NewFolderLinearLayoutManager(NewFolderListingActivity.NewFolderLoadTask owner, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.owner=owner;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // The super call runs first, so the layout is settled before the views are shown.
        super.onLayoutCompleted(state);
        owner. activity.showRecycleLayout();

    }
}
