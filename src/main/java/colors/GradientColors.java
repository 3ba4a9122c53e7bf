/*
 * Mutable holder. The copy constructor copies the two string references and the angle, so a copy's
 * fields can be reassigned without touching the original.
 */
package colors;

/** The two colours (as "#RRGGBB" text) and the angle of a stamp's background gradient. */
public class GradientColors {
    public String startColor;
    public String endColor;
    public int angle;

    public GradientColors() {
    }

    public GradientColors(GradientColors other) {
        this.startColor = other.startColor;
        this.endColor = other.endColor;
        this.angle = other.angle;
    }
}
