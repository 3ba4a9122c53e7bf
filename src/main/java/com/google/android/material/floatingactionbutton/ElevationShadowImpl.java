/*
 * Drives a floating action button's shadow through the platform elevation and translationZ
 * properties instead of a drawn shadow. onElevationsChanged is the entry point: on API 21 it
 * refreshes the drawable state so that onDrawableStateChanged sets both values directly, and on
 * later versions it installs a StateListAnimator whose per-state animators come from
 * buildElevationAnimator. Padding comes from getPadding and shouldAddPadding, and updatePadding is
 * called after elevation changes and compat shadow changes. The ripple color, drawable jump and
 * view rotation hooks do nothing here.
 */
package com.google.android.material.floatingactionbutton;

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
import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;

public class ElevationShadowImpl extends FloatingActionButtonImpl {
    public ElevationShadowImpl(FloatingActionButton view, ShadowViewDelegate shadowDelegate) {
        super(view, shadowDelegate);
    }

    @Override
    public float getElevation() {
        // Reads the live value from the view, so it reflects whatever the state animator or
        // onDrawableStateChanged last applied.
        return this.view.getElevation();
    }

    /**
     * Writes into the caller's rect in every branch instead of returning a value.
     */
    @Override
    public void getPadding(Rect rect) {
        // With compat padding, the superclass padding is used unchanged.
        if (this.shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (shouldExpandBoundsForA11y()) {
            rect.set(0, 0, 0, 0);
        } else {
            // Half the shortfall from the minimum touch target on every side, e.g. size 40 with a
            // 48 target gives 4, so the touch area grows to the target.
            int s = (minTouchTargetSize - this.view.getSizeDimension()) / 2;
            rect.set(s, s, s, s);
        }
    }

    @Override
    public void jumpDrawableToCurrentState() {
    }

    @Override
    public void onCompatShadowChanged() {
        // Unlike onElevationsChanged, this recomputes padding without checking shouldAddPadding
        // first.
        updatePadding();
    }

    @Override
    public void onDrawableStateChanged(int[] stateSet) {
        // Only API 21 lands here. Later versions get these values from the StateListAnimator built
        // in onElevationsChanged(), so nothing is set here for them.
        if (Build.VERSION.SDK_INT == 21) {
            // A disabled button ends with both elevation and translationZ at zero.
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                // Pressed takes priority over focus and hover; the early return skips the hover
                // check.
                if (this.view.isPressed()) {
                    this.view.setTranslationZ(pressedTranslationZ);
                    return;
                }
                if (this.view.isFocused() || this.view.isHovered()) {
                    this.view.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    this.view.setTranslationZ(0.0f);
                }
            } else {
                this.view.setElevation(0.0f);
                this.view.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt == 21) {
            // On API 21 no animator is built; refreshing the drawable state reapplies the values
            // through onDrawableStateChanged().
            this.view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator plays the first added state set that matches, so pressed goes
            // first to win over hovered or focused, and the enabled and empty sets go last as
            // fallbacks.
            stateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET, buildElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET, buildElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET, buildElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET, buildElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet set = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Elevation jumps at once with a zero duration, and the translationZ steps that follow
            // each take 100 ms.
            arrayList.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0L));
            if (sdkInt >= 22 && sdkInt <= 24) {
                ImageButton button = this.view;
                // On API 22 to 24 this extra step holds translationZ at the value read when the
                // animator is built, so the enabled transition there lasts 200 ms before it
                // reaches zero.
                arrayList.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, new float[]{button.getTranslationZ()}).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100L));
            // Runs the steps in list order: elevation first, then the translationZ animators.
            set.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);
            // Added last, so it is used only when no earlier state set matches, zeroing both
            // elevation and translationZ.
            stateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET, buildElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public void setRippleColor(ColorStateList colorStateList) {
    }

    /**
     * Starts both animators together through play().with(): elevation is set instantly while
     * translationZ moves to its target over 100 ms, under the shared elevation interpolator.
     */
    public final Animator buildElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        animatorSet.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
        return animatorSet;
    }

    @Override
    public boolean shouldAddPadding() {
        // True with compat padding, or when the bounds are not expanded for accessibility.
        return this.shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }

    @Override
    public void updateFromViewRotation() {
    }
}
