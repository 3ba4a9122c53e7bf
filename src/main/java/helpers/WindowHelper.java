/*
 * Every method forwards to setBackgroundColor, which wraps the colour int in a new ColorDrawable
 * and sets it as the window background; in each signature the colour comes before the window.
 */
package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/** Gives a dialog's window a plain background colour; the screens call it under several names. */
public class WindowHelper {

    public static void setBackgroundColor(int color, Window window) {
        // The colour is an ARGB int, so its alpha byte decides how much of what lies behind the
        // window shows through.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyWindowStyle(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void applyBackground(int color, Window window) {
        setBackgroundColor(color, window);
    }

    public static void styleWindow(int color, Window window) {
        setBackgroundColor(color, window);
    }
}
