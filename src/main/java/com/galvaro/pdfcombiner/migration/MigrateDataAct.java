/*
 * Shows a one-time screen that offers to copy the files in an old storage folder into the app's
 * own folder on external storage. onCreate binds the views and starts SizeTask, which sums the
 * sizes of the old folder's entries and shows the total. The restore button checks storage access:
 * all-files access above Android Q, WRITE_EXTERNAL_STORAGE below it. If access is present it calls
 * restoreOldFiles at once; otherwise a permission dialog asks for it, and the result callbacks
 * call restoreOldFiles. RestoreTask copies the files, and on full success it and the skip button
 * both set FIRST_TIME to false in shared preferences; each exit path goes through goToHomescreen,
 * which finishes this activity.
 */
package com.galvaro.pdfcombiner.migration;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.HomescreenActivity;

import app.pdf.ExternalMediaStorage;

import androidx.appcompat.app.AppCompatActivity;

import helpers.WindowHelper;

import qb.b_2;
import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PermissionCallbacks so that EasyPermissions can send the WRITE_EXTERNAL_STORAGE
 * result back through onPermissionsGranted and onPermissionsDenied.
 */
public class MigrateDataAct extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    public TextView infoText, afterRestoreText, skipInfoText, sizeText, sizeTextSecondary, restoreButton, skipButton, progressText;
    public MigrationHelper.PreferencesHolder prefsHolder;
    public ExternalMediaStorage storageHelper;
    /**
     * Written by SizeTask on its worker thread and read in onPostExecute on the main thread; it
     * starts at 0 and is only ever added to.
     */
    public long totalSizeBytes = 0;
    public ScrollView listScroll,progressScroll;
    public View loadingView;
    public Dialog permissionDialog;
    public LinearLayout closeLayout;
    public LottieAnimationView animationView;
    /**
     * The all-files settings screen and the runtime permission request both use this code, so both
     * result paths compare against it.
     */
    public int storageRequestCode = 103;
    /**
     * Indexed by the number of times formatSize divided by 1024, so index 0 means no division.
     */
    public String[] sizeUnits = {"bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};

    /**
     * onPreExecute shows the loading view, doInBackground adds up the sizes, and onPostExecute
     * hides the loading view and shows the list panel.
     */
    public class SizeTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... unused) {
            // Load old storage directory path
            String oldStoragePath = getOldStoragePath();
            // Load old file directory
            File outputDirectory = new File(oldStoragePath);
            // If the folder is missing, or listFiles returns null, the total stays 0 and is shown
            // as "0.0 bytes".
            if(outputDirectory .exists()) {
                File[] items = outputDirectory.listFiles();
                if(items!= null) {
                    for (int i = 0; i < items.length; i++) {
                        File file = items[i];
                        // Only the folder's direct entries are summed; files inside subfolders are
                        // not visited.
                        totalSizeBytes = totalSizeBytes + file.length();
                    }
                }
            }
            return null;
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Show the loading view while the size of the old folder is computed
            loadingView.setVisibility(View.VISIBLE);
            listScroll.setVisibility(View.GONE);
            progressScroll.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            sizeText.setText(formatSize(totalSizeBytes));
            sizeTextSecondary.setText(formatSize(totalSizeBytes));

            loadingView.setVisibility(View.GONE);
            listScroll.setVisibility(View.VISIBLE);
            progressScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Divides by 1024 while the value is at least 1024 and moves one unit up each time. For
     * example, 1536 gives 1.5 after one step, so the result is "1.5 KB". A long tops out near 8
     * EB, so the index stays inside sizeUnits.
     */
    public String formatSize(long bytes) {
        int ctr = 0;
        double dc = bytes;
        while (ctr < sizeUnits.length) {
            if (dc >= 1024)
                dc /= 1024;
            else
                break;

            ctr++;
        }

        // Rounds to two decimals. For example, 1,234,567 bytes gives 1.17737 after two divisions,
        // which becomes "1.18 MB". Whole values print with ".0", as in "500.0 bytes".
        double value = Math.round(dc * 100.0) / 100.0;
        return value + " " + sizeUnits[ctr];
    }

    /**
     * Copies each direct entry of the old folder, under the same name, into
     * mainDirectory/mergePDF_directory on external storage. An existing file with that name is
     * overwritten. A failed copy is remembered, and the loop moves on.
     */
    public class RestoreTask extends AsyncTask<Void, Void, Void> {

        /** Set when any entry could not be copied. */
        public boolean copyFailed;

        @Override
        public Void doInBackground(Void... unused) {
            // Load old storage directory path
            String oldStoragePath = getOldStoragePath();

            // Load old file directory
            File outputDirectory = new File(oldStoragePath);

            if(outputDirectory .exists()) {
                File[] items = outputDirectory.listFiles();
                if( items!= null) {
                    for (int i = 0; i < items.length; i++) {
                        // The Runnable can only capture an effectively final variable, so the
                        // current index is copied here.
                        int ctr = i;
                        // doInBackground runs off the main thread, so the progress label is
                        // updated through runOnUiThread. The update is posted and may appear after
                        // this entry's copy has begun.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText("Restoring Data (" + (ctr + 1) + "/" + items.length + ")");
                            }
                        });

                        File file = items[i];
                        // The destination folder is rebuilt and checked on every pass; mkdirs also
                        // creates any missing parent folders.
                        String path = String.valueOf(Environment.getExternalStorageDirectory()) + File.separator + getString(R.string.mainDirectory) + File.separator + getString(R.string.mergePDF_directory) + File.separator;
                        File folder = new File(path);
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // The copy keeps the entry's own name, so a file already at that path is
                        // replaced.
                        String finalPath = path + file.getName();
                        File finalFile = new File(finalPath);

                        // A failure only marks copyFailed, so the remaining entries are still
                        // tried.
                        try {
                            copyFile(file, finalFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            copyFailed = true;
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Runs after the loop whether or not individual copies failed. After a failed copy the
         * first-run flag stays set, so the restore is offered again on the next start.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            animationView.cancelAnimation();

            // The message is set just before goToHomescreen finishes the activity.
            progressText.setText(copyFailed ? "Some files could not be restored" : "All Data Restored");
            if (copyFailed) {
                goToHomescreen();
                return;
            }

            // Change first time to false because the first run is completed
            SharedPreferences.Editor editor = prefsHolder.preferences.edit();
            editor.putBoolean("FIRST_TIME", false);
            // commit writes the flag synchronously, so it is stored before the home screen starts.
            editor.commit();
            editor.apply();

            goToHomescreen();
        }
    }

    /**
     * Streams the file through a 1 KB buffer. FileOutputStream truncates an existing destination.
     * Try-with-resources closes both streams, even when a read or write throws.
     */
    public void copyFile(File origin, File destination) throws IOException {
        try (InputStream in = new FileInputStream(origin); OutputStream out = new FileOutputStream(destination)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Above Android Q the path comes from ExternalMediaStorage.getMediaDir for the folder name;
     * otherwise it is the folder name under the external storage root. MigrationHelper builds the
     * path the same way.
     */
    public String getOldStoragePath() {
        String oldStoragePath;
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String folderName = getString(R.string.old_storage_folder);
            oldStoragePath = String.valueOf(storageHelper.getMediaDir(folderName));
        }else {
            oldStoragePath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.old_storage_folder);
        }
        return oldStoragePath;
    }

    public void goToHomescreen(){
        Intent intent = new Intent(MigrateDataAct.this, HomescreenActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Switches to the progress panel before the copy starts, so the list's buttons cannot start a
     * second restore.
     */
    public void restoreOldFiles(){
        progressScroll.setVisibility(View.VISIBLE);
        listScroll.setVisibility(View.GONE);
        new RestoreTask().execute();
    }

    /**
     * Builds a full-screen dialog that back and outside taps cannot cancel; only the grant button
     * or a touch on the outer layout closes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showPermissionDialog() {
        permissionDialog = new Dialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_permissionview);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowHelper.setBackgroundColor(Color.TRANSPARENT, permissionDialog.getWindow());
        permissionDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);

        LinearLayout grantLayout = permissionDialog.findViewById(R.id.ll_grantpermission);
        TextView title = permissionDialog.findViewById(R.id.tv_title);
        TextView details = permissionDialog.findViewById(R.id.tv_message);
        LinearLayout parent = permissionDialog.findViewById(R.id.ll_main);
        LinearLayout child = permissionDialog.findViewById(R.id.ll_view);
        title.setText("Allow access to restore Files");
        details.setText("We need File Access Permission to restore your previous version pdf files in app directory in INTERNAL STORAGE");

        // Returns true for every touch event, including the first down event, so any touch on the
        // outer layout dismisses the dialog.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                permissionDialog.dismiss();
                return true;
            }
        });

        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // Setting a click listener makes the inner view clickable, so taps inside it are consumed
        // there and do not reach the outer layout's dismiss listener.
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        grantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Above Android Q this opens this app's all-files access screen. If that fails, it
                // opens the general all-files access screen instead. Below Q it asks for the
                // runtime permission. Both paths close the dialog afterwards.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                        startActivityForResult(intent, storageRequestCode);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, storageRequestCode);
                    }
                }else{
                    EasyPermissions.requestPermissions(MigrateDataAct.this, "This needs permission to access", storageRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }

                permissionDialog.dismiss();
            }
        });

        permissionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and the access state is checked again; if access is still missing,
        // nothing happens and the list panel stays on screen.
        if (requestCode ==storageRequestCode && Environment.isExternalStorageManager()) {
            restoreOldFiles();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Sorts each requested permission by whether it is held now, not by grantResults.
        List<String> grantedPermissions = new ArrayList<>();
        List<String> permDenied = new ArrayList<>();
        for (String perm : permissions) {
            if (EasyPermissions.hasPermissions(this, perm)) {
                grantedPermissions.add(perm);
            } else {
                permDenied.add(perm);
            }
        }

        // Show the settings dialog when a permission was permanently denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permDenied)) {
            // TextUtils.isEmpty(null) is true, so each text argument is the resource string. In
            // this branch EasyPermissions is not called, so neither onPermissionsGranted nor
            // onPermissionsDenied runs.
            new b_2(
                    this,
                    -1,
                    TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null,
                    TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null,
                    TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null,
                    TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null,
                    16061, 0, null
            ).b();
        } else {
            // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this
            // activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Any exception thrown while starting the restore is swallowed here.
        try {
            if (requestCode == storageRequestCode) {
                restoreOldFiles();
            }
        }catch (Exception ignored){}
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new b_2(
                    this,
                    -1,
                    TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null,
                    TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null,
                    TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null,
                    TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null,
                    16061, 0, null
            ).b();
        }

    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the user returns to
        // this same screen.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_migrate);

        loadingView = findViewById(R.id.animview);
        infoText = (TextView) findViewById(R.id.tvInfo1);
        afterRestoreText = (TextView) findViewById(R.id.tvInfo3);
        skipInfoText = (TextView) findViewById(R.id.tvInfo4);
        sizeText = (TextView) findViewById(R.id.tvSize);
        sizeTextSecondary = (TextView) findViewById(R.id.tvSize1);
        restoreButton = (TextView) findViewById(R.id.txtRestore);
        skipButton = (TextView) findViewById(R.id.txtSkip);
        listScroll = (ScrollView) findViewById(R.id.sv1);
        progressScroll = (ScrollView) findViewById(R.id.sv2);
        progressText = (TextView) findViewById(R.id.tvProgress);
        closeLayout = (LinearLayout) findViewById(R.id.llClose);
        animationView = (LottieAnimationView) findViewById(R.id.lav);

        // Must exist before SizeTask starts, because above Android Q getOldStoragePath calls it
        // from the worker thread.
        storageHelper = new ExternalMediaStorage(this);
        // Uses the same preferences file as MigrationHelper, so FIRST_TIME written here is seen
        // there.
        prefsHolder = new MigrationHelper.PreferencesHolder(MigrateDataAct.this);

        infoText.setText("All PDF file(s) created in previous version will get restore in the app folder in INTERNAL STORAGE");
        afterRestoreText.setText("After completion of the restore process, you can remove data from STORAGE PATH or Gallery. But previously created PDF files will still be accessible from application storage.");
        skipInfoText.setText("If you do not restore data now then your previously created  PDF files using this application are not shown in My Documents section of application but you can still access it from INTERNAL STORAGE.");

        // Logs a screen-view event with the class's simple name as the screen name.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Compute the size of the old files
        new SizeTask().execute();

        // Skipping sets FIRST_TIME to false without copying anything.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change first time to false because the first run is completed
                SharedPreferences.Editor editor = prefsHolder.preferences.edit();
                editor.putBoolean("FIRST_TIME", false);
                editor.commit();
                editor.apply();
                goToHomescreen();
            }
        });

        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same API split as showPermissionDialog, so the dialog only appears when
                // the matching kind of access is missing.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
                    if(Environment.isExternalStorageManager()){
                        restoreOldFiles();
                    }else{
                        showPermissionDialog();
                    }
                }else {
                    if (EasyPermissions.hasPermissions(MigrateDataAct.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        restoreOldFiles();
                    } else {
                        showPermissionDialog();
                    }
                }
            }
        });

        // Close goes home without touching FIRST_TIME.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHomescreen();
            }
        });
    }
}
