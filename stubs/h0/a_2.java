// Stand-in for the androidx.core.splashscreen SplashScreen installer (API 31+ Impl31): a() = install().
package h0;

import android.app.Activity;

public class a_2 extends b_2 {
    public a_2(Activity activity) {
        super(activity);
    }
}
