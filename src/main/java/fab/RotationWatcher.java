package fab;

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
        float rotation = impl.s.getRotation();
        // r() runs only when rotation differs from the cached value; returning true always lets
        // the draw go ahead.
        if (impl.m != rotation) {
            impl.m = rotation;
            impl.r();
        }
        return true;
    }
}
