/*
 * Stand-in: the name the app's code gives TapTargetView's TapTarget (com.getkeepsafe.taptargetview, served).
 * Its fields are the ones the code writes; toTapTarget() hands them on through TapTarget's public builder.
 * Defaults are TapTarget's own; a colour left at -1 keeps TapTarget's default colour.
 */
package r3;

import android.graphics.Typeface;

import com.getkeepsafe.taptargetview.TapTarget;

public abstract class c_2 {
    public float c = 0.96f;
    public int d = 44;
    public Typeface g;
    public Typeface h;
    public int i = -1;
    public int j = -1;
    public int k = -1;
    public int l = -1;
    public int m = -1;
    public int n = 20;
    public int o = 18;
    public boolean p = false;
    public boolean q = true;
    public boolean r = true;
    public boolean s = false;

    public final CharSequence title;
    public final CharSequence description;

    protected c_2(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    /** The TapTarget for the highlighted area, before the fields are applied. */
    protected abstract TapTarget target();

    public TapTarget toTapTarget() {
        TapTarget t = target().outerCircleAlpha(c).targetRadius(d).titleTextSize(n).descriptionTextSize(o)
                .drawShadow(p).cancelable(q).tintTarget(r).transparentTarget(s);
        if (g != null) t.titleTypeface(g);
        if (h != null) t.descriptionTypeface(h);
        // A colour of -1, which as an ARGB int is opaque white, counts as unset here and keeps
        // TapTarget's default.
        if (i != -1) t.outerCircleColor(i);
        if (j != -1) t.targetCircleColor(j);
        if (k != -1) t.dimColor(k);
        if (l != -1) t.titleTextColor(l);
        if (m != -1) t.descriptionTextColor(m);
        return t;
    }
}
