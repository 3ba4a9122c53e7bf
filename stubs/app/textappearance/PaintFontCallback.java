/* Stand-in: Material's callback that applies a loaded font to a paint, then tells the caller's callback. */
package app.textappearance;

import android.graphics.Typeface;
import android.text.TextPaint;

public class PaintFontCallback extends FontCallback {
    private final TextAppearance appearance;
    private final TextPaint paint;
    private final FontCallback callback;

    public PaintFontCallback(TextAppearance appearance, TextPaint paint, FontCallback callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously) {
        appearance.applyFontToPaint(paint, typeface);
        callback.onFontLoaded(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontLoadFailed(int reason) {
        callback.onFontLoadFailed(reason);
    }
}
