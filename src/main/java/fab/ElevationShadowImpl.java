package fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

import shadow.ShadowViewDelegate;

/**
 * On API 21 elevation is set by hand per state; on later versions a StateListAnimator does it.
 */
public class ElevationShadowImpl extends FloatingActionButtonImpl {
    public ElevationShadowImpl(FloatingActionButton view, ShadowViewDelegate shadowDelegate) {
        super(view, shadowDelegate);
    }

    /**
     * Reports the view's own elevation.
     */
    @Override
    public float c() {
        return this.s.getElevation();
    }

    @Override
    public void d(Rect rect) {
        // When V is set, the superclass padding is used unchanged.
        if (((FloatingActionButton.ShadowDelegateImpl) this.t).this$0.V) {
            super.d(rect);
        } else if (q()) {
            rect.set(0, 0, 0, 0);
        } else {
            // Negative half the size on every side, e.g. size 40 gives -20; integer division
            // rounds 41 to -20 too.
            int s = (0 - this.s.getSizeDimension()) / 2;
            rect.set(s, s, s, s);
        }
    }

    @Override
    public void g() {
    }

    @Override
    public void h() {
        s();
        throw null;
    }

    @Override
    public void i(int[] stateSet) {
        // Only API 21 lands here. Later versions get these values from the StateListAnimator built
        // in j(), so nothing is set here for them.
        if (Build.VERSION.SDK_INT == 21) {
            if (this.s.isEnabled()) {
                this.s.setElevation(d);
                // Pressed wins over focused or hovered because it is checked and returned first.
                if (this.s.isPressed()) {
                    this.s.setTranslationZ(f);
                    return;
                }
                if (this.s.isFocused() || this.s.isHovered()) {
                    this.s.setTranslationZ(e);
                } else {
                    this.s.setTranslationZ(0.0f);
                }
            } else {
                this.s.setElevation(0.0f);
                this.s.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            // On API 21 no animator is built; refreshing the drawable state reapplies the values
            // through i().
            this.s.refreshDrawableState();
        } else {
            // A StateListAnimator uses the first entry whose state matches, so the order of
            // addState calls sets priority.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(FloatingActionButtonImpl.y, buildElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.z, buildElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.A, buildElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.B, buildElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet set = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{elevation}).setDuration(0L));
            // On API 22 to 24 an extra 100 ms step holds the current translationZ, so the return
            // to 0 takes 200 ms instead of 100.
            if (sdkInt >= 22 && sdkInt <= 24) {
                ImageButton button = this.s;
                arrayList.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, new float[]{button.getTranslationZ()}).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            set.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            set.setInterpolator(FloatingActionButtonImpl.x);
            stateListAnimator.addState(FloatingActionButtonImpl.C, set);
            stateListAnimator.addState(FloatingActionButtonImpl.D, buildElevationAnimator(0.0f, 0.0f));
            this.s.setStateListAnimator(stateListAnimator);
        }
        if (o()) {
            s();
            throw null;
        }
    }

    @Override
    public void n(ColorStateList colorStateList) {
    }

    /**
     * Elevation jumps at once (0 ms) while translationZ animates over 100 ms, both with the shared
     * interpolator.
     */
    public final Animator buildElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImpl.x);
        return animatorSet;
    }

    @Override
    public boolean o() {
        // True when V is set or q() is false.
        return ((FloatingActionButton.ShadowDelegateImpl) this.t).this$0.V || !q();
    }

    @Override
    public void r() {
    }
}
