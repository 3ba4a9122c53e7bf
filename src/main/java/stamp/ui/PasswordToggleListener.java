package stamp.ui;

import android.widget.CompoundButton;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class StampToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AddStampActivity activity;

    public StampToggleListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The toggle state goes straight into the activity flag; CancelClickListener sets it back
        // to false.
        activity.addPassword = b;
    }
}
