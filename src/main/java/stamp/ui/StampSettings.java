/*
 * Mutable holder of a stamp's label, colors as hex strings, gradient and text size.
 */
package stamp.ui;

import colors.GradientColors;

public class StampSettings {
    public String label;
    public String borderColor;
    public String textColor;
    public GradientColors gradient;
    public int textSize;

    public StampSettings() {
        // Default constructor
    }

    /**
     * Copy constructor. The copy gets its own GradientColors built from the other's, and the
     * immutable strings are simply shared.
     */
    public StampSettings(StampSettings other) {
        this.gradient = new GradientColors(other.gradient);
        this.label = other.label;
        this.textSize = other.textSize;
        this.borderColor = other.borderColor;
        this.textColor = other.textColor;
    }
}
