/*
 * Same toggle as SectionArrowListener: it hides a visible preview list and resets categoryIcon to
 * 0 degrees, or shows the list and turns the icon 180 degrees.
 */
package midenor;

import android.view.View;

public class SectionExpandListener  implements View.OnClickListener{

    public final SplitCategoryAdapter.ParentViewHolder holder;

    public SectionExpandListener(SplitCategoryAdapter splitCategoryAdapter, SplitCategoryAdapter.ParentViewHolder holder) {
        this.holder = holder;
    }

    @Override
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
