package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.R;

import app.fonts.FontLoader;

/**
 * Text appearance read from a style resource and applied to a {@link TextPaint}.
 */

public class TextAppearance {
    private static final String TAG = "TextAppearance";
    public Typeface typeface;
    public final String fontFamily;
    public final float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public boolean fontLoaded = false;
    public final int fontId;

    /**
     * Indices are positions in R.styleable.TextAppearance. Every read must happen before
     * recycle.
     */
    public TextAppearance(Context context, int id) {
        TypedArray appearance =
                context.obtainStyledAttributes(id, R.styleable.TextAppearance);

        textSize = appearance.getDimension(0, 0f);
        textColor = AppearanceAttrs.resolveColorStateList(context, appearance, 3);
        AppearanceAttrs.resolveColorStateList(context, appearance, 4);
        AppearanceAttrs.resolveColorStateList(context, appearance, 5);

        textStyle = appearance.getInt(2, Typeface.NORMAL);
        // The default of 1 resolves to SANS_SERIF in resolveTypeface.
        typefaceIndex = appearance.getInt(1, 1);

        // The font family comes from index 12 when set, otherwise from index 10
        int fontFamilyIndex = appearance.hasValue(12) ? 12 : 10;
        // A fontId of 0 means no font resource, so fetchFont completes synchronously with the
        // resolved typeface.
        fontId = appearance.getResourceId(fontFamilyIndex, 0);
        fontFamily = appearance.getString(fontFamilyIndex);
        appearance.getBoolean(14, false);
        shadowColor =
                AppearanceAttrs.resolveColorStateList(context, appearance, 6);
        shadowDx = appearance.getFloat(7, 0);
        shadowDy = appearance.getFloat(8, 0);
        shadowRadius = appearance.getFloat(9, 0);
        // Must stay last, because the array cannot be read after recycling.
        appearance.recycle();
    }


    /** Loads the font family if necessary and calls back with the result. */
    public void fetchFont(final Context context, final FontCallback callback) {
        // Runs first so the synchronous callback below always has a typeface to pass.
        resolveTypeface();
        if (fontId == 0) { // No font defined, set the font to proceed
            fontLoaded = true;
        }
        // fontLoaded becomes true after success and after every failure path. A failed font is
        // therefore never retried, and later calls return the fallback typeface synchronously.
        if (fontLoaded) { // Font already initialised, simply call back.
            callback.onFontLoaded(typeface, /* fontResolvedSynchronously= */ true);
            return;
        }

        try {
            FontLoader.LoadCallback resultCallback =
                    new FontLoader.LoadCallback() {
                        @Override
                        public void onLoaded(Typeface typeface) {
                            // The loaded font gets textStyle applied before it replaces the
                            // fallback.
                            TextAppearance.this.typeface =
                                    Typeface.create(typeface, TextAppearance.this.textStyle);
                            fontLoaded = true;
                            callback.onFontLoaded(TextAppearance.this.typeface, /* fontResolvedSynchronously= */ false);
                        }

                        @Override
                        public void onLoadFailed(int errorCode) {
                            fontLoaded = true;
                            callback.onFontLoadFailed(errorCode);
                        }
                    };
            ThreadLocal<TypedValue> tempValue = FontLoader.TEMP_TYPED_VALUE;
            // A restricted context fails with code -4 through the callback and never attempts a
            // load.
            if (context.isRestricted()) {
                resultCallback.failAsync(-4, null);
            } else {
                FontLoader.loadFont(context, fontId, new TypedValue(), 0, resultCallback, null, false, false);
            }
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            callback.onFontLoadFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onFontLoadFailed(-3);
        }
    }

    /**
     * Applies the properties of this text appearance to a {@link TextPaint} and loads the font,
     * applying it to the paint once it is available.
     *
     * @param paint    a {@link TextPaint} to apply the text appearance to
     * @param callback notified when the font has been loaded or has failed to load
     */
    public void updateApplyInitializeMeasureDrawState(
            Context context, TextPaint paint, FontCallback callback) {
        // The paint gets the fallback typeface before the font request, so it is usable even when
        // loading finishes later.
        resolveTypeface();
        applyFontToPaint(paint, typeface);
        fetchFont(context, new PaintFontCallback(this, paint, callback));

        ColorStateList colors = textColor;
        // Without a text color the paint is black. The color is picked for paint.drawableState.
        paint.setColor(
                colors != null
                        ? colors.getColorForState(paint.drawableState, colors.getDefaultColor())
                        : Color.BLACK);
        final float shadowRadius = this.shadowRadius;
        final float shadowDx = this.shadowDx;
        final float shadowDy = this.shadowDy;
        ColorStateList shadowColor = this.shadowColor;
        // Without a shadow color the shadow layer is transparent, whatever its radius and offsets.
        paint.setShadowLayer(
                shadowRadius,
                shadowDx,
                shadowDy,
                shadowColor != null
                        ? shadowColor.getColorForState(
                        paint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT);
    }

    /**
     * A family name takes precedence. typefaceIndex applies only when no typeface resulted, e.g.
     * index 3 with BOLD gives bold monospace, and unknown indices give DEFAULT.
     */
    public final void resolveTypeface() {
        if (typeface == null && fontFamily != null) {
            typeface = Typeface.create(fontFamily, textStyle);
        }
        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
                    break;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public void applyFontToPaint(TextPaint textPaint, Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Simulate the parts of the requested style that the typeface itself lacks
        int fakeStyle = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        textPaint.setTextSize(textSize);
    }
}
