/* Stand-in: the names the decompiled code gives androidx.core.content.ContextCompat; c_2.b is getDrawable. */
package a0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static class c_2 {
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
