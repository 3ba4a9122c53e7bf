// Stand-in for the androidx.core.splashscreen SplashScreen installer (pre-API-31 Impl): a() = install().
// The app has no Theme.SplashScreen (its attributes don't link with aapt v1), so there is no
// postSplashScreenTheme to apply and install leaves the activity's theme as it is.
package h0;

import android.app.Activity;

public class b_2 {
    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
    }
}
