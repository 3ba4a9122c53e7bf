/*
 * Holds a text with a numeric style, a position and a selection flag; toString gives the plain
 * text for every style value.
 */
package app.label;

public class Label {
    public String text;
    public int style;
    public int index;
    public boolean selected;
    public Label(String s, int style) {
        this.text = s;
        this.style = style;
    }

    @Override
    public String toString() {
        switch (style) {
            case 1:
            case 2:
            case 3:
            case 4:
                return text;
            case 5:
            case 6:
                return text;
            default:
                return text;
        }
    }
}
