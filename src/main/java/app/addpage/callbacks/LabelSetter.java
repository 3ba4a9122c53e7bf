/*
 * Writes a number followed by a unit suffix into a TextView by string concatenation. For example,
 * 2 and " MB" give "2 MB".
 */
package app.addpage.callbacks;

import android.widget.TextView;

public final class LabelSetter {
    public static void setLabel(long value, String unit, TextView out) {
        out.setText(value + unit);
    }
}
