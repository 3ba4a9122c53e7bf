/*
 * Stand-in: the name the app's code gives TapTargetView's target on a view (TapTarget.forView).
 */
package r3;

import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;

public class h_2 extends c_2 {
    public final View view;

    public h_2(View view, CharSequence title, CharSequence description) {
        super(title, description);
        this.view = view;
    }

    @Override
    protected TapTarget target() {
        return TapTarget.forView(view, title, description);
    }
}
