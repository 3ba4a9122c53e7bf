/*
 * Three static resolvers share one rule. If the attribute at index i holds a nonzero resource id
 * and ResourceLoader returns a non-null result for it, that result is used. Otherwise the typed
 * array's own getter supplies the value.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import app.resources.ResourceLoader;

/** Resolves colors and drawables from styled attributes, preferring referenced resources. */
public class AppearanceAttrs {

    public static ColorStateList resolveColorStateListFromTint(Context context, TintTypedArray tta, int i) {
        int resourceId;
        ColorStateList colorStateList;
        // The short-circuit order matters. resourceId is assigned only when the attribute has a
        // value, and the loader is called only with a nonzero id. An attribute without a resource
        // reference yields id 0 and falls through to getColorStateList.
        if (!tta.hasValue(i) || (resourceId = tta.getResourceId(i, 0)) == 0 || (colorStateList = ResourceLoader.loadColorStateList(context, resourceId)) == null) {
            return tta.getColorStateList(i);
        }
        return colorStateList;
    }

    /**
     * Same rule as the TintTypedArray version, written as a conditional expression over a plain
     * TypedArray.
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        ColorStateList colorStateList;
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (colorStateList = ResourceLoader.loadColorStateList(context, resourceId)) == null)
                ? typedArray.getColorStateList(i)
                : colorStateList;
    }


    /**
     * Same rule for drawables: a null from ResourceLoader.loadDrawable falls back to
     * typedArray.getDrawable(i).
     */
    public static Drawable resolveDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        Drawable drawable;
        return (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0 || (drawable = ResourceLoader.loadDrawable(context, resourceId)) == null)
                ? typedArray.getDrawable(i)
                : drawable;
    }
}
