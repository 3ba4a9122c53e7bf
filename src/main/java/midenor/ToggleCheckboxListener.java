/*
 * Click handler that flips the activity's mergeAllSelected flag and swaps mergeAllCheck's image to
 * match: the filled checkbox when the flag becomes true, the unfilled one when it becomes false.
 */
package midenor;

import android.view.View;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class ToggleCheckboxListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public ToggleCheckboxListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mergeAllSelected) {
            activity.mergeAllSelected = false;
            activity.mergeAllCheck.setImageResource(R.drawable.ic_checkbox_unfill);
        } else {
            activity.mergeAllSelected = true;
            activity.mergeAllCheck.setImageResource(R.drawable.ic_checkbox_fill);
        }
    }
}
