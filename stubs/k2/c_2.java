/*
 * Stand-in: the name the app's code gives Glide (com.bumptech.glide.Glide, not served); d(context) is with(context).
 * The stamp lists only load pictures from the app's assets.
 */
package k2;

import android.content.Context;

public class c_2 {
    public static i_2 d(Context context) {
        return new i_2(context);
    }
}
