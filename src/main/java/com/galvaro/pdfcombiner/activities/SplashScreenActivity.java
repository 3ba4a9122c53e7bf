/*
 * Shows the splash layout, logs a screen_view and starts a SplashCountDownTimer whose finish later
 * leads to navigateNextScreen. That method checks three things: whether the app was installed as
 * an update, whether FIRST_TIME is still set and whether the old storage folder holds files. It
 * opens MigrateDataAct only when all three hold and HomescreenActivity otherwise, and either way
 * the splash finishes.
 */
package com.galvaro.pdfcombiner.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.migration.MigrateDataAct;
import com.galvaro.pdfcombiner.migration.MigrationHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Starting value for migrationState. Only the value 1 changes which screen opens.
     */
    public static final int UNSET_VALUE = 0;

    /** Cancelled when the screen is destroyed, so a splash that was left opens nothing later. */
    public SplashCountDownTimer timer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            new h0.a_2(this).a();
        } else {
            new h0.b_2(this).a();
        }
        // getColor with a theme exists from API 23; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorIconBG, getTheme()));
        } else {
            window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorIconBG));
        }
        setContentView(R.layout.activity_splash);

        // Analytics
        Bundle params = new Bundle();
        params.putString("screen_name", getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);


        // Runs 4000 ms in total with a tick every 1000 ms. onTick does nothing, so only the end
        // matters.
        timer = new SplashCountDownTimer(SplashScreenActivity.this, 4000, 1000);
        timer.start();

    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    public void navigateNextScreen() {
        int migrationState;
        MigrationHelper migrationHelper = new MigrationHelper(SplashScreenActivity.this);

        Log.e("in_initialcheck", "isInstallFromUpdate "+ migrationHelper.isAppUpdated(migrationHelper.context));
        Log.e("in_initialcheck", "is_first_time "+ migrationHelper.preferences.preferences.getBoolean("FIRST_TIME", true));
        if (migrationHelper.isAppUpdated(migrationHelper.context)
                && migrationHelper.preferences.preferences.getBoolean("FIRST_TIME", true)) {

            File oldFolder = new File(migrationHelper.getOldStoragePath());
            migrationState = UNSET_VALUE;

            File[] files;
            // listFiles returns null when the path is not a readable directory, which is treated
            // like an empty folder.
            if (oldFolder.exists() && (files = oldFolder.listFiles()) != null && files.length > 0) {
                Log.e("CHECK_LOG", "1");
                migrationState = 1;
            } else {
                // With no old files, FIRST_TIME is cleared so later launches skip this check.
                // migrationState stays UNSET_VALUE, which opens the home screen.
                SharedPreferences.Editor edit = migrationHelper.preferences.preferences.edit();
                edit.putBoolean("FIRST_TIME", false);
                edit.commit();
                edit.apply();
                Log.e("CHECK_LOG", "2");
            }
        } else {
            Log.e("CHECK_LOG", "3");
            // Reached when the app is not an update or FIRST_TIME is already cleared; the flag
            // reads true when it was never written.
            migrationState = -1;
        }

        Intent intent = new Intent(SplashScreenActivity.this, migrationState == 1 ? MigrateDataAct.class : HomescreenActivity.class);
        startActivity(intent);
        finish();
    }
}
