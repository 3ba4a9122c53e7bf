/*
 * Writes each colour change from the picker into the screen's pickedColor. ApplyColorListener
 * later copies that into pageNumberColor; this listener itself never refreshes the preview.
 */
package removepages;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import colorpicker.ColorChangeListener;

/**
 * Records the value as it changes, without applying it yet.
 */
public class PendingColorListener implements ColorChangeListener {
    public final RemovePagesActivity activity;

    public PendingColorListener(RemovePagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        // Only held as pending until the apply button commits it.
        activity.pickedColor = color;
    }
}
