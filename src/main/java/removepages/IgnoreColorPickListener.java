/*
 * A ColorPickListener that does nothing: registering it leaves the screen's state untouched
 * whatever progress value is picked.
 */
package removepages;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import colorpicker.ColorPickListener;

/**
 * Ignores picked values, and the activity is not stored.
 */
public class IgnoreColorPickListener implements ColorPickListener {
    public IgnoreColorPickListener(RemovePagesActivity activity) {
    }

    @Override
    public void onColorPicked(int progress) {
    }
}
