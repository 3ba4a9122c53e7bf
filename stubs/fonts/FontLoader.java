/* Stand-in: the name the decompiled code gives androidx.core.content.res.ResourcesCompat.getFont(Context, int). */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class FontLoader {
    public static Typeface loadFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
