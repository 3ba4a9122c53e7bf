/* Stand-in: the name the app's code gives AndroidX's ResourcesCompat font loading; hands on to it. */
package app.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();

    public static abstract class LoadCallback extends ResourcesCompat.FontCallback {
        public abstract void onLoaded(Typeface typeface);

        public abstract void onLoadFailed(int errorCode);

        @Override
        public void onFontRetrieved(Typeface typeface) {
            onLoaded(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            onLoadFailed(reason);
        }

        public final void failAsync(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }
    }

    public static Typeface load(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface loadFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static void loadFont(Context context, int id, TypedValue value, int style, LoadCallback callback,
                                Handler handler, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        // Only the context, id, callback and handler reach ResourcesCompat. The typed value, style
        // and both flags are dropped, unlike AndroidX's internal loadFont, which uses them.
        ResourcesCompat.getFont(context, id, callback, handler);
    }
}
