/*
 * Stand-in: the name the app's code gives TapTargetView (com.getkeepsafe.taptargetview, served), which does the
 * work: b(dismissed) is dismiss, and l_2 is its Listener, whose a(view) is onTargetClick.
 */
package r3;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewManager;

import com.getkeepsafe.taptargetview.TapTargetView;

public class d_2 extends TapTargetView {

    public d_2(Context context, ViewManager parent, ViewGroup boundingParent, c_2 target, l_2 listener) {
        super(context, parent, boundingParent, target.toTapTarget(), listener);
    }

    public void b(boolean tappedTarget) {
        dismiss(tappedTarget);
    }

    public static class l_2 extends TapTargetView.Listener {
        public void a(d_2 view) {
            view.b(true);
        }

        @Override
        public void onTargetClick(TapTargetView view) {
            a((d_2) view);
        }
    }
}
