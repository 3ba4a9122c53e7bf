/*
 * Click listener that makes the clicked view act like the back button by calling the activity's
 * onBackPressed.
 */
package stamp.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public BackPressClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
