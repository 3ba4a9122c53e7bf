/*
 * getMetrics fills a new DisplayMetrics from the given display and returns it; the other two
 * methods only forward to it.
 */
package helpers;

import android.util.DisplayMetrics;
import android.view.Display;

/** The metrics of a display; the screens call it under several names. */
public class DisplayHelper {

    public static DisplayMetrics getMetrics(Display display) {
        // A fresh object is made on each call, so a caller can change its copy without affecting
        // any other caller.
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        return getMetrics(display);
    }

    public static DisplayMetrics metricsOf(Display display) {
        return getMetrics(display);
    }
}
