package helpers;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class WindowHelper {

    /**
     * Paints the window background in one colour, e.g. transparent behind a full-screen dialog.
     */
    public static void applyWindowFlags(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setBackgroundColor(int color, Window window) {
        applyWindowFlags(color, window);
    }

    public static void setDimAmount(int color, Window window) {
        applyWindowFlags(color, window);
    }
}
