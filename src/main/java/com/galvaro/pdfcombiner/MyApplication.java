/*
 * Holds one SplashManager for the whole process. A caller hands onSplashFinished an activity and a
 * MigrationCallback. onComplete runs synchronously on the caller's thread and the activity is
 * ignored, so the callback has already run when the call returns.
 */
package com.galvaro.pdfcombiner;

import android.app.Activity;
import android.app.Application;

/**
 * Application class. When the splash wait ends, the splash manager gets the screen and continues
 * through the callback.
 */
public class MyApplication extends Application {

    public interface MigrationCallback {
        void onComplete();
    }

    public SplashManager splashManager = new SplashManager();

    /**
     * Stands where an app-open ad is shown before the first screen. No ad is served, so it
     * continues at once.
     */
    public static class SplashManager {
        public void onSplashFinished(Activity activity, MigrationCallback callback) {
            callback.onComplete();
        }
    }
}
