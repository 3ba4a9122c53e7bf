/*
 * Runs the splash delay for SplashScreenActivity and ignores its ticks. When time is up, the
 * activity moves on through MyApplication's splashManager, whose callback calls
 * navigateNextScreen.
 */
package com.galvaro.pdfcombiner.activities;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import com.galvaro.pdfcombiner.MyApplication;

public class SplashCountDownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashCountDownTimer(SplashScreenActivity splashScreenActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = splashScreenActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Application application = activity.getApplication();
        // If the application is not a MyApplication, the splashManager step is skipped and the
        // next screen opens at once.
        if (!(application instanceof MyApplication)) {
            Log.e("SplashActivity", "Failed to cast application to MyApplication.");
            activity.navigateNextScreen();
            return;
        }
        MyApplication myApplication = (MyApplication) application;
        MyApplication.MigrationCallback migrationCallback = new MyApplication.MigrationCallback() {
            @Override
            public void onComplete() {
                activity.navigateNextScreen();
            }
        };
        myApplication.splashManager.onSplashFinished(activity, migrationCallback);
    }
}
