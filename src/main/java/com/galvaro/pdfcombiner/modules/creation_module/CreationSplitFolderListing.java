/*
 * Lists the subfolders of the folder passed in as EXTRA_PARENT_PATH, newest first, as a two-column
 * grid or a single-column list depending on a saved preference. onCreate sets up the views and the
 * banner and reads the path, then checks storage access. On API levels above Q that means
 * all-files access; below it means WRITE_EXTERNAL_STORAGE. With access it starts loading at once;
 * without it, it shows a permission dialog, and the grant paths (onActivityResult,
 * onPermissionsGranted) start loading later. Loading runs in FolderLoadTask: loadFileItems fills
 * the shared fileItems list off the UI thread, and onPostExecute binds it to a FolderAdapter or
 * shows the empty layout.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.AppUtils;

import app.files.ui.FileClickCallback;
import folders.FolderAdapter;
import app.files.ui.FolderFileItem;
import app.files.ui.FolderItemType;
import folders.RetryClickListener;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.WindowHelper;

import q5.tn;
import q5.un;
import pub.devrel.easypermissions.EasyPermissions;

public class CreationSplitFolderListing extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Created and configured in onCreate, with its width taken from the display in
     * density-independent pixels.
     */
    public p4.b_2 adView;
    /**
     * permissionRequestCode goes with the runtime request in showPermissionDialog.
     * manageStorageRequestCode tags the settings screen launch and is matched in onActivityResult.
     */
    public int permissionRequestCode = 100, manageStorageRequestCode = 102;
    /**
     * Both lists are passed as they are to the FolderAdapter built in onPostExecute.
     */
    public ArrayList<String> pathList = new ArrayList<>(), nameList = new ArrayList<>();
    public FileClickCallback folderClickListener = new FileClickCallback() {
        @Override
        public void onFileClick(String folderPath, File[] childFiles) {
            AppUtils.isSubFolderOpened = true;
            // Cuts the path at its last slash to get the parent, so "/storage/Split/A" yields
            // "/storage/Split". Both paths go to FolderFilesListingActivity as extras.
            String parentPath = folderPath.substring(0, folderPath.lastIndexOf("/"));
            Intent intent = new Intent(CreationSplitFolderListing.this, FolderFilesListingActivity.class);
            intent.putExtra(AppUtils.EXTRA_FOLDER_PATH, folderPath);
            intent.putExtra(AppUtils.EXTRA_PARENT_PATH, parentPath);
            startActivity(intent);
        }

        @Override
        public void openSplitFolder(String path, String name) {

        }

    };
    public Dialog permissionDialog;
    public LinearLayout animView, backLayout,changeViewLayout;
    public TextView titleView;
    public RecyclerView recyclerView;
    public FolderAdapter adapter;
    /**
     * Filled by loadFileItems and handed to the adapter. It is the same list instance on every
     * load.
     */
    public ArrayList<FolderFileItem> fileItems = new ArrayList<>();
    public FrameLayout adContainer;
    public String folderPath;
    /**
     * 0 selects the two-column grid and any other value selects the list. It is read once in
     * onCreate from the "orientation" key, defaulting to 0.
     */
    public int viewOrientation;
    public SharedPreferences preferences;
    public FolderItemType selectionListener = new FolderItemType() {
    };

    public File folder;
    public RelativeLayout wholeLayout, recycleLayout, emptyLayout;
    public Snackbar snackbar;


    /**
     * Acts only when EasyPermissions reports a permanent denial; an ordinary denial leaves the
     * screen unchanged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Each of the four texts starts empty, so each isEmpty check loads it from a string
            // resource or the platform's OK and Cancel strings.
            String rationale = "";
            if (TextUtils.isEmpty(rationale))
                rationale = getString(com.galvaro.pdfcombiner.R.string.rationale_ask_again);

            String title = "";
            if (TextUtils.isEmpty(title))
                title = getString(com.galvaro.pdfcombiner.R.string.title_settings_dialog);

            String positiveButtonText = "";
            if (TextUtils.isEmpty(positiveButtonText))
                positiveButtonText = getString(android.R.string.ok);

            String negativeButtonText = "";
            if (TextUtils.isEmpty(negativeButtonText))
                negativeButtonText = getString(android.R.string.cancel);

            new qb.b_2(CreationSplitFolderListing.this, -1, rationale, title, positiveButtonText, negativeButtonText, 16061, 0, null).b();
        }

    }


    /**
     * Switches from the loading state to the list. It is the only method here that sets
     * recycleLayout to VISIBLE, because onPostExecute leaves it INVISIBLE and the loading view
     * still showing.
     */
    public void showListing() {
        Log.e("in_split","layout_ready ");
        animView.setVisibility(View.GONE);
        recycleLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

    }



    /**
     * The order matters: the views must be looked up before the ad setup and the permission check,
     * because startLoading's task touches animView, recycleLayout and emptyLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.galvaro.pdfcombiner.R.layout.activity_new_folderlist);
        wholeLayout = (RelativeLayout) findViewById(com.galvaro.pdfcombiner.R.id.ll_whole);
        backLayout = (LinearLayout) findViewById(com.galvaro.pdfcombiner.R.id.ll_back);
        titleView = (TextView) findViewById(com.galvaro.pdfcombiner.R.id.tv_title);
        changeViewLayout = (LinearLayout) findViewById(com.galvaro.pdfcombiner.R.id.ll_changeview);
        recyclerView = (RecyclerView) findViewById(com.galvaro.pdfcombiner.R.id.pdfsrecycle);
        ImageView viewImage = (ImageView) findViewById(com.galvaro.pdfcombiner.R.id.iv_iconview);
        recycleLayout = (RelativeLayout) findViewById(com.galvaro.pdfcombiner.R.id.recyclelayout);
        emptyLayout = (RelativeLayout) findViewById(com.galvaro.pdfcombiner.R.id.emptylayout);
        animView = (LinearLayout) findViewById(com.galvaro.pdfcombiner.R.id.animview);

        // The toggle is hidden, so the layout stays whatever the stored orientation preference
        // says.
        changeViewLayout.setVisibility(View.GONE);


        adContainer = findViewById(com.galvaro.pdfcombiner.R.id.ad_view_container);
        adView = new p4.b_2(this);
        adView.setAdUnitId(getString(com.galvaro.pdfcombiner.R.string.ad_manager_banner));
        tn result = AdHelper.attach(adContainer, this.adView);
        un adConfig = AdRequestHelper.build(result.d, "B3EEABB8EE11C2BE770B684D95219ECB", result);
        DisplayMetrics displayMetrics = DisplayHelper.metricsOf(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        float widthPixels = displayMetrics.widthPixels;
        // Converts pixels to density-independent width. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast truncates to 392.
        float fpwidth = widthPixels / density;
        int width = (int) fpwidth;
        o4.f_2 adSize = o4.f_2.a(this, width);
        this.adView.setAdSizes(adSize, o4.f_2.i);
        this.adView.M.d(adConfig);
        // The launching intent must carry EXTRA_PARENT_PATH, because new File throws on a null
        // path.
        folderPath = getIntent().getStringExtra(AppUtils.EXTRA_PARENT_PATH);
        folder = new File(folderPath);
        // The title is the text after the last slash: "/storage/Split" shows "Split". For a path
        // with no slash, lastIndexOf returns -1, so the whole path is shown.
        String folderName = folderPath.substring(folderPath.lastIndexOf("/") + 1);
        titleView.setText(folderName);
        preferences = getSharedPreferences("FODLER_LIST", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        viewOrientation = preferences.getInt("orientation", 0);



        // SDK_INT > Q means API 30 and up, where all-files access is checked instead of the
        // runtime storage permission.
        final boolean hasStoragePermission = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? Environment.isExternalStorageManager() : EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasStoragePermission) {
            startLoading();
        } else {
            showPermissionDialog();
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access settings: load once access is granted.
        if (requestCode == manageStorageRequestCode && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Environment.isExternalStorageManager()) {
            startLoading();
        }
    }

    /**
     * Splits the requested permissions by their current grant state, not by grantResults. Any
     * denial shows an indefinite snackbar whose RETRY action is handled by RetryClickListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ArrayList grantedList=new ArrayList<String>();
        ArrayList<String> deniedList=new ArrayList<String>();
        for(String permission:permissions){
            if(EasyPermissions.hasPermissions(this,permission)){
                grantedList.add(permission);
            }
            else{
                deniedList.add(permission);
            }
        }
        if(deniedList.size()>=1){
            snackbar=Snackbar.make(wholeLayout,"No permission!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY",new RetryClickListener(this));
            snackbar.setActionTextColor(Color.WHITE);
            // Looks up the snackbar's own text view so the warning can be drawn in red while the
            // action text stays white.
            TextView textView=snackbar.getView().findViewById(com.galvaro.pdfcombiner.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
        // Only the denied permissions are tested here. Otherwise the raw result is forwarded to
        // EasyPermissions.onRequestPermissionsResult with this activity.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,deniedList)){
            // Same fallback-to-resource pattern as in onPermissionsDenied, using request code
            // 16061.
            String rationale = "";
            if (TextUtils.isEmpty(rationale))
                rationale = getString(com.galvaro.pdfcombiner.R.string.rationale_ask_again);
            String title = "";
            if (TextUtils.isEmpty(title))
                title = getString(com.galvaro.pdfcombiner.R.string.title_settings_dialog);
            String positiveButtonText = "";
            if (TextUtils.isEmpty(positiveButtonText))
                positiveButtonText = getString(android.R.string.ok);
            String negativeButtonText = "";
            if (TextUtils.isEmpty(negativeButtonText))
                negativeButtonText = getString(android.R.string.cancel);
            new qb.b_2(CreationSplitFolderListing.this, -1, rationale, title, positiveButtonText, negativeButtonText, 16061, 0, null).b();
        }else{
            // Forwarding lets EasyPermissions dispatch onPermissionsGranted or onPermissionsDenied
            // to this activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any exception from starting the load is swallowed, so a failure here leaves the screen
        // in its current state.
        try {
            startLoading();
        } catch (Exception ignored) {

        }
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs off it. Each
     * startLoading call creates a fresh instance, since an AsyncTask can execute only once.
     */
    public class FolderLoadTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Exposes the enclosing activity as a field of the task. The task itself is what gets
         * passed to the layout managers.
         */
        public final CreationSplitFolderListing listing = CreationSplitFolderListing.this;


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            animView.setVisibility(View.VISIBLE);


        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {

                // Any exception while scanning counts as "nothing to show", which leads to the
                // empty layout.
                return loadFileItems();
            } catch (Exception e) {
                return false;
            }
        }


        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);



            if (result) {

                emptyLayout.setVisibility(View.GONE);
                // INVISIBLE keeps the list laid out but hidden, unlike GONE. The loading view is
                // not hidden here.
                recycleLayout.setVisibility(View.INVISIBLE);
                DisplayMetrics metrics = new DisplayMetrics();
                // The screen size in pixels is passed to the adapter along with the orientation
                // and listeners.
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final int displayHeight = metrics.heightPixels;
                final int displayWidth = metrics.widthPixels;
                adapter = new FolderAdapter(CreationSplitFolderListing.this, fileItems, displayWidth, displayHeight, folderClickListener, viewOrientation, selectionListener
                        ,pathList,nameList );
                recyclerView.setAdapter(adapter);
                if (viewOrientation == 0) {
                    // Two columns, vertical, not reversed. Both layout managers receive this task
                    // and the activity.
                    recyclerView.setLayoutManager(new SplitFolderGridLayoutManager(this, CreationSplitFolderListing.this, 2, GridLayoutManager.VERTICAL, false));
                } else {
                    recyclerView.setLayoutManager(new SplitFolderLinearLayoutManager(this, CreationSplitFolderListing.this, RecyclerView.VERTICAL, false));
                }

            } else {

                // Reached when the folder is missing, cannot be listed, holds no listable
                // subfolder, or scanning threw.
                animView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                recycleLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds fileItems from scratch and returns true only if at least one entry was added. Only
     * entries whose listFiles() is non-null are kept, which excludes plain files.
     */
    public Boolean loadFileItems() {
        fileItems.clear();
        File directory = new File(folder.getAbsolutePath());
        if (!directory.exists()) {
            return false;
        }
        File[] files = directory.listFiles();

        if (files != null) {
            // Sorts by last-modified time, newest first. With times 200 and 100, compare returns
            // -1, so the entry at 200 comes first; equal times return 0 and keep no set order.
            Arrays.sort(files, new Comparator() {
                public int compare(Object o1, Object o2) {

                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });

            for (File file : files) {
                // listFiles() returns null for a plain file or an unreadable directory, so those
                // entries are skipped.
                File[] childFile = file.listFiles();
                if (childFile != null) {
                    Date lastModified = new Date(file.lastModified());
                    // The date is formatted as day/month/year in the device locale; for example, a
                    // folder modified on the fifth of March shows as 05/03 followed by the year.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String dateString = formatter.format(lastModified);
                    // The size text is File.length() of the entry itself, formatted in short form
                    // and upper-cased. The trailing false is passed to every item.
                    fileItems.add(new FolderFileItem(file.getName(), Formatter.formatShortFileSize(this, file.length()).toUpperCase(), dateString, file.getAbsolutePath(), false));


                }


            }
            // Returns false when no child qualified, even if the folder itself exists.
            if (fileItems.size() <= 0) {
                return false;
            } else {
                return true;
            }
        } else {
            // listFiles() gave null because the path is not a directory or could not be read.
            return false;

        }

    }

    /**
     * Called from onCreate, onActivityResult and onPermissionsGranted. Each call runs a separate
     * task over the same fileItems list.
     */
    public void startLoading() {
        new FolderLoadTask().execute();

    }

    /**
     * Builds a full-screen, cancelable dialog. Touching the main layout dismisses it, and the
     * grant button starts the access request that fits the API level.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showPermissionDialog() {
        permissionDialog = new Dialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(com.galvaro.pdfcombiner.R.layout.dialog_permissionview);
        permissionDialog.setCancelable(true);
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowHelper.applyBackground(0, permissionDialog.getWindow());
        permissionDialog.getWindow().setWindowAnimations(com.galvaro.pdfcombiner.R.style.MaterialDialogSheetAnimation);
        LinearLayout grantPermissionLayout = (LinearLayout) permissionDialog.findViewById(com.galvaro.pdfcombiner.R.id.ll_grantpermission);

        LinearLayout mainLayout = (LinearLayout) permissionDialog.findViewById(com.galvaro.pdfcombiner.R.id.ll_main);
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                permissionDialog.dismiss();

                // Returning true consumes the touch, so the first touch event on the main layout
                // already dismisses the dialog.
                return true;
            }
        });
        grantPermissionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    try {
                        Intent intent = new Intent(
                                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s",
                                getApplicationContext().getPackageName())));
                        // The result returns through onActivityResult under
                        // manageStorageRequestCode, which starts loading if access was granted.
                        CreationSplitFolderListing.this.startActivityForResult(intent, manageStorageRequestCode);
                    } catch (Exception e) {
                        // If the package-specific settings screen cannot be started, the general
                        // all-files access screen is opened instead, with the same request code.
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        CreationSplitFolderListing.this.startActivityForResult(intent, manageStorageRequestCode);
                    }
                } else {
                    // The outcome arrives in onRequestPermissionsResult with
                    // permissionRequestCode.
                    EasyPermissions.requestPermissions(CreationSplitFolderListing.this, "This needs permission to access", permissionRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // The dialog closes right after the request is launched, whatever its outcome.
                permissionDialog.dismiss();

            }
        });
        permissionDialog.show();
    }


    @Override
    public void onBackPressed() {
        folderPath = null;
        Intent intent = new Intent(CreationSplitFolderListing.this, NewFolderListingActivity.class);
        startActivity(intent);
    }


}
