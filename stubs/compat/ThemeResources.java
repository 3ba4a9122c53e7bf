/*
 * Stand-in: the names the app's code gives AndroidX's ContextCompat.getDrawable (androidx.core.content); hands on to it.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ThemeResources {
    public static final class DrawableHelper {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
