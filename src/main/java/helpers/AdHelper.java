/*
 * Every public method forwards to attach, which empties the container, adds the given ad view as
 * its only child and returns a fresh tn. The aliases differ only in name, so any of them can be
 * called.
 */
package helpers;

import android.view.View;
import android.view.ViewGroup;

import q5.tn;

/** Puts a banner view into its container and starts its request; the screens call it under several names. */
public class AdHelper {

    public static tn attach(ViewGroup container, View adView) {
        // Removing the existing children first stops repeated calls from stacking several ad views
        // in one container.
        container.removeAllViews();
        container.addView(adView);
        // A new tn is made on every call; nothing is cached between calls.
        return new tn();
    }

    public static tn attachAdView(ViewGroup container, View adView) {
        return attach(container, adView);
    }

    public static tn prepareBanner(ViewGroup container, View adView) {
        return attach(container, adView);
    }

    public static tn attachBanner(ViewGroup container, View adView) {
        return attach(container, adView);
    }

    public static tn createBanner(ViewGroup container, View adView) {
        return attach(container, adView);
    }

    public static tn loadBanner(ViewGroup container, View adView) {
        return attach(container, adView);
    }

    public static tn addAdView(ViewGroup container, View adView) {
        return attach(container, adView);
    }
}
