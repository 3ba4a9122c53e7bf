/*
 * Holds the activity so StampItemClickListener, after casting, can set stampBitmap and refresh the
 * preview.
 */
package stamp.ui;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class StampPickerCallback implements StampPicker {
    public final AddStampActivity activity;

    public StampPickerCallback(AddStampActivity activity) {
        this.activity = activity;
    }
}
