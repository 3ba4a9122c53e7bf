/*
 * Gives code outside the activity the same old-folder path rule, a check for whether the app has
 * been updated since install, and access to the migration preferences file. The constructor builds
 * the preferences holder and storage helper it uses.
 */
package com.galvaro.pdfcombiner.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import app.pdf.ExternalMediaStorage;

import com.galvaro.pdfcombiner.R;

public class MigrationHelper {

    public PreferencesHolder preferences;
    public Context context;
    public ExternalMediaStorage storageHelper;

    public MigrationHelper(Context context) {
        this.context = context;
        this.preferences = new PreferencesHolder(context);
        this.storageHelper = new ExternalMediaStorage(context);
    }

    public String getOldStoragePath() {
        String oldStoragePath;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String folderName = context.getString(R.string.old_storage_folder);
            oldStoragePath = String.valueOf(storageHelper.getMediaDir(folderName));
        }else {
            oldStoragePath = Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.old_storage_folder);
        }
        return oldStoragePath;
    }

    /**
     * Compares this package's firstInstallTime and lastUpdateTime, using the parameter rather than
     * the field. The two are equal after a fresh install, so the result is false then; a
     * NameNotFoundException also gives false.
     */
    public boolean isAppUpdated(Context context) {
        boolean status = false;
        try {
            if(context.getPackageManager().getPackageInfo(context.getPackageName(),0).firstInstallTime != context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime)
            {
                status = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            status = false;
            e.printStackTrace();
        }
        return status;
    }

    public static class PreferencesHolder {
        public SharedPreferences preferences;

        public PreferencesHolder(Context context) {
            // MigrateDataAct opens this same private file, so both classes share the FIRST_TIME
            // flag.
            preferences = context.getSharedPreferences("M4AtoMP3", Context.MODE_PRIVATE);
        }
    }
}
