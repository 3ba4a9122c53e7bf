/* Stand-in: the name the decompiled code gives Material's R.styleable.TextAppearance. */
package app.styles;

public final class StyleableAttrs {
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.TextAppearance;
}
