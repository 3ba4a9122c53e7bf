/*
 * Holds the activity so ThemeItemClickListener, after casting, can reach its stampEditor.
 */
package stamp.ui;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class ThemePickerCallback implements ThemePicker {
    public final AddStampActivity activity;

    public ThemePickerCallback(AddStampActivity activity) {
        this.activity = activity;
    }

}
