/*
 * Same toggle as CategoryArrowListener, bound to the header: it hides a visible preview list and
 * resets the arrow to 0 degrees, or shows the list and turns the arrow 180 degrees.
 */
package midenor;

import android.view.View;

public class CategoryExpandListener  implements View.OnClickListener{

    public final CategoryAdapter.CategoryViewHolder holder;

    public CategoryExpandListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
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
