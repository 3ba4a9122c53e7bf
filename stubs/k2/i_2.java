/* Stand-in: the name the app's code gives Glide's RequestManager (not served); i() is asDrawable(). */
package k2;

import android.content.Context;

public class i_2 {
    final Context context;

    i_2(Context context) {
        this.context = context;
    }

    public h_2 i() {
        return new h_2(context);
    }
}
