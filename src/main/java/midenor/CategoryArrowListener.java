/*
 * Toggles the category strip: a visible preview list is set to GONE with the arrow at 0 degrees;
 * otherwise the list is shown and the arrow is turned 180 degrees.
 */
package midenor;

import android.view.View;

public class CategoryArrowListener implements View.OnClickListener{

    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryArrowListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View view) {
        if (holder.previewList.getVisibility()==View.VISIBLE) {
            holder.previewList.setVisibility(View.GONE);
            holder.arrow.setRotation(0);
        } else {
            holder.previewList.setVisibility(View.VISIBLE);
            holder.arrow.setRotation(180);
        }
    }
}
