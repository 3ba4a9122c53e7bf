package removepages;

import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;

import colorpicker.ColorPickListener;

/**
 * Ignores picked values, and the activity is not stored.
 */
public class IgnoreProgressListener implements ColorPickListener {
    public IgnoreProgressListener(RemovePagesActivity activity) {
    }

    @Override
    public void onColorPicked(int progress) {
    }
}
