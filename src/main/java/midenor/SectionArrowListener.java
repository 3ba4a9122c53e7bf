/*
 * Toggles a section: a visible preview list is set to GONE with categoryIcon at 0 degrees;
 * otherwise the list is shown and the icon is turned 180 degrees.
 */
package midenor;

import android.view.View;

public class SectionArrowListener implements View.OnClickListener{

    public final SplitCategoryAdapter.ParentViewHolder holder;

    public SectionArrowListener(SplitCategoryAdapter splitCategoryAdapter, SplitCategoryAdapter.ParentViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        if (holder.previewList.getVisibility()==View.VISIBLE) {
            holder.previewList.setVisibility(View.GONE);
            holder.categoryIcon.setRotation(0);
        } else {
            holder.previewList.setVisibility(View.VISIBLE);
            holder.categoryIcon.setRotation(180);
        }
    }
}
