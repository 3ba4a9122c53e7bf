package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * Pre-draw listener that hands the host a changed rotation before each frame.
 */
public class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl host;

    public RotationWatcher(FloatingActionButtonImpl fabImpl) {
        this.host = fabImpl;
    }

    // Passes a changed view rotation on to the impl before each draw.
    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.host;
        // The impl updates only when rotation differs from its cached value; returning true always lets
        // the draw go ahead.
        impl.onPreDraw();
        return true;
    }
}
