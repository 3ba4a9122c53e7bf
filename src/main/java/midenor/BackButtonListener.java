/*
 * Click handler that calls the given NewSplitActivity's onBackPressed on every click of its view
 * and does nothing else.
 */
package midenor;

import android.view.View;

import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class BackButtonListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public BackButtonListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
