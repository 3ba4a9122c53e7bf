/*
 * Holds the activity so FontItemClickListener, after casting, can reach its stampEditor.
 */
package stamp.ui;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class FontPickerCallback implements FontPicker {
    public final AddStampActivity activity;

    public FontPickerCallback(AddStampActivity activity) {
        this.activity = activity;
    }
}
