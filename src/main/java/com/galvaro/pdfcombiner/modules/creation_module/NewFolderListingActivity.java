/*
 * Lists the folders found directly under the app's main directory on external storage, either as a
 * two-column grid or as a vertical list that the user can toggle and that is remembered in
 * preferences. On create it checks storage access: with access it starts NewFolderLoadTask;
 * otherwise it shows a permission dialog. That dialog leads either to the all-files access
 * settings (above Android 10) or to a runtime WRITE_EXTERNAL_STORAGE request, and the result
 * handlers call loadFolders once access exists. The task posts FolderScanRunnable to fill
 * fileItems, builds a FolderAdapter over that list and installs a NewFolder layout manager whose
 * completed layout reveals the list. It also loads a banner and an interstitial ad and logs a
 * screen view.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.HomescreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import constants.PrefKeys;

import folders.BackAdCallback;
import app.files.ui.FileClickCallback;
import folders.FolderAdapter;
import app.files.ui.FolderFileItem;
import folders.InterstitialAdCallback;
import folders.RetryPermissionListener;
import folders.SelectionListener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import q5.tn;
import q5.un;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.WindowHelper;

public class NewFolderListingActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Filled in place by FolderScanRunnable and passed to each FolderAdapter built here.
     */
    public ArrayList<FolderFileItem> fileItems = new ArrayList<>();
    /**
     * Root that is scanned for folders; onCreate sets it to the external storage root plus the
     * mainDirectory string.
     */
    public File mainFolder;

    public FolderAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout recycleLayout, emptyLayout, wholeLayout;
    public LinearLayout backButton, changeViewButton, animView;

    public ImageView viewIcon;
    /**
     * 0 selects the two-column grid and any other value the vertical list; 0 is also the value
     * used when no preference is stored.
     */
    public final static int defaultOrientation = 0;
    /**
     * Current layout choice, read from and written back to the "orientation" preference.
     */
    public int viewOrientation;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public Snackbar snackbar;
    public Dialog permissionDialog;

    /**
     * Request code given to EasyPermissions for the runtime storage request.
     */
    public int storagePermissionRequestCode = 100;
    /**
     * Request code for both all-files access settings intents; onActivityResult matches on it.
     */
    public int settingsRequestCode = 102;

    /**
     * The same two selection lists are passed to each FolderAdapter built here.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * onBackPressed shows this ad only when it is non-null.
     */
    public AdManagerInterstitialAd interstitialAd;
    public FrameLayout adContainer;
    public AdManagerAdView bannerAd;

    @Override
    public void onBackPressed() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(
                    new BackAdCallback(
                            NewFolderListingActivity.this,
                            true
                    )
            );
        } else {
            // Without an ad, back goes straight to HomescreenActivity and finishes this screen so
            // it is not left on the back stack.
            Intent intent = new Intent(this, HomescreenActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_folderlist);


        wholeLayout = findViewById(R.id.ll_whole);

        backButton = findViewById(R.id.ll_back);
        changeViewButton = findViewById(R.id.ll_changeview);
        recyclerView = findViewById(R.id.pdfsrecycle);
        viewIcon = findViewById(R.id.iv_iconview);
        recycleLayout = findViewById(R.id.recyclelayout);
        emptyLayout = findViewById(R.id.emptylayout);


        animView = findViewById(R.id.animview);

        // Stays hidden until showRecycleLayout runs after a loaded list is laid out, so the view
        // cannot be toggled before a list exists.
        changeViewButton.setVisibility(View.GONE);


        String packageName = getPackageName();

        String mainFolderName = getString(R.string.mainDirectory);

        // String concatenation turns the storage root File into its path.
        String mainFolderPath = Environment.getExternalStorageDirectory() + File.separator + mainFolderName;
        mainFolder = new File(mainFolderPath);

        // Values are read from this file name as written, so changing it would lose the stored
        // orientation.
        preferences = getSharedPreferences("FODLER_LIST", Activity.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        viewOrientation = preferences.getInt(
                "orientation",
                defaultOrientation
        );

        // The icon follows the saved mode: the listing icon goes with the grid (0) and the grid
        // icon with the list (1).
        if (viewOrientation == 0) {
            viewIcon.setImageResource(R.drawable.iv_listingview);
        } else {
            viewIcon.setImageResource(R.drawable.iv_gridview);
        }


        boolean hasStoragePermission = false;

        // Above Android 10, access means all-files access; at or below it, it means the
        // WRITE_EXTERNAL_STORAGE runtime permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            hasStoragePermission = Environment.isExternalStorageManager();
        } else {

            hasStoragePermission = EasyPermissions.hasPermissions(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        }


        // With access the list loads now; otherwise it loads later from onActivityResult or
        // onPermissionsGranted.
        if (hasStoragePermission) {

            loadFolders();

        } else {


            showPermissionDialog();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        changeViewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Toggles 0 to 1 (list) and any other value to 0 (grid). Plain layout managers are
                // used here, so showRecycleLayout is not called again; the list is already
                // visible, because this button only appears after showRecycleLayout has run.
                if (viewOrientation == 0) {
                    viewOrientation = 1;
                    viewIcon.setImageResource(R.drawable.iv_gridview);
                    recyclerView.setLayoutManager(new LinearLayoutManager(
                            NewFolderListingActivity.this,
                            LinearLayoutManager.VERTICAL,
                            false
                    ));
                } else {
                    viewOrientation = 0;
                    viewIcon.setImageResource(R.drawable.iv_listingview);
                    recyclerView.setLayoutManager(new GridLayoutManager(
                            NewFolderListingActivity.this,
                            2,
                            RecyclerView.VERTICAL,
                            false
                    ));

                }
                // apply() saves the choice so the next onCreate reads it.
                preferencesEditor.putInt("orientation", viewOrientation);
                preferencesEditor.apply();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int heightPixels = displayMetrics.heightPixels;
                int widthPixels = displayMetrics.widthPixels;

                // A new adapter is built because viewOrientation is passed only at construction,
                // together with the current screen width and height.
                adapter = new FolderAdapter(
                        NewFolderListingActivity.this,
                        fileItems,
                        widthPixels,
                        heightPixels,
                        itemListener,
                        viewOrientation,
                        selectionListener,
                        selectedNames,
                        selectedPaths
                );

                recyclerView.setAdapter(
                        adapter
                );
            }
        });


        adContainer = findViewById(R.id.ad_view_container);

        bannerAd = new AdManagerAdView(this);
        bannerAd.setAdUnitId(getString(R.string.ad_manager_banner));

        // AdHelper prepares the container and the banner, and the config derived from its result
        // supplies the request that loadAd uses below.
        tn adResult = AdHelper.prepareBanner(adContainer, bannerAd);

        un adConfig = AdRequestHelper.withTestDevice(adResult.d, "YOUR_TEST_DEVICE_ID", adResult);

        DisplayMetrics outMetrics = DisplayHelper.getMetrics(this.getWindowManager().getDefaultDisplay());
        // Adaptive width in dp, for example 1080 px at density 2.75 gives 392.7, which is cast to
        // 392.
        float adWidthDp = outMetrics.widthPixels / outMetrics.density;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidthDp);
        // The banner may be served at either the adaptive size or the standard BANNER size.
        bannerAd.setAdSizes(adSize, AdSize.BANNER);
        bannerAd.loadAd(adConfig.request);


        AdManagerAdRequest.Builder adRequestBuilder = new AdManagerAdRequest.Builder();
        AdManagerAdRequest adRequest = adRequestBuilder.build();

        // The interstitial loads with a plain request, and InterstitialAdCallback receives the
        // load outcome for this activity.
        AdManagerInterstitialAd.load(
                this,
                getString(R.string.ad_manager_interstitial),
                adRequest,
                new InterstitialAdCallback(
                        NewFolderListingActivity.this
                )
        );


        // Logs a SCREEN_VIEW event whose screen name is this class's simple name,
        // NewFolderListingActivity.
        Bundle bundle = new Bundle();
        bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                getClass().getSimpleName()
        );
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are left to super only.
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access settings: load once access is granted.
        if (requestCode == settingsRequestCode && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Environment.isExternalStorageManager()) {
            loadFolders();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Each requested permission is sorted by rechecking its current state with
        // EasyPermissions; grantResults is not read for this.
        ArrayList<String> grantedPermissions = new ArrayList<>();
        ArrayList<String> deniedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (EasyPermissions.hasPermissions(this, permission)) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        // Any denial shows an indefinite snackbar, which stays until it is dismissed, with a RETRY
        // action handled by RetryPermissionListener.
        if (deniedPermissions.size() >= 1) {
            snackbar = Snackbar.make(wholeLayout, "No permission!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new RetryPermissionListener(
                    NewFolderListingActivity.this
            ));
            snackbar.setActionTextColor(Color.WHITE);
            View snackbarView = snackbar.getView();
            // The snackbar's own text view is looked up by id so the message can be coloured red.
            TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.RED);
            snackbar.show();
        }

        // When a denied permission is permanently denied, the settings dialog is shown and
        // EasyPermissions is not given the result, so neither onPermissionsGranted nor
        // onPermissionsDenied runs for this request.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)) {

            // TextUtils.isEmpty(null) is true, so each of these four strings is read from
            // resources.
            String rationale = !TextUtils.isEmpty(null) ? null : this.getString(R.string.rationale_ask_again);
            String title = !TextUtils.isEmpty(null) ? null : this.getString(R.string.title_settings_dialog);
            String positiv = !TextUtils.isEmpty(null) ? null : this.getString(android.R.string.ok);
            String negativ = !TextUtils.isEmpty(null) ? null : this.getString(android.R.string.cancel);
            int code = 16061;

            new AppSettingsDialog.Builder(this)
                    .setRationale(rationale)
                    .setTitle(title)
                    .setPositiveButton(positiv)
                    .setNegativeButton(negativ)
                    .setRequestCode(code)
                    .build()
                    .show();


        } else {


            // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on
            // this activity.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Shows the same settings dialog when EasyPermissions reports a permanent denial; a denial
        // that is not permanent only leaves the snackbar shown earlier.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

            String rationale = !TextUtils.isEmpty(null) ? null : this.getString(R.string.rationale_ask_again);
            String title = !TextUtils.isEmpty(null) ? null : this.getString(R.string.title_settings_dialog);
            String positiv = !TextUtils.isEmpty(null) ? null : this.getString(android.R.string.ok);
            String negativ = !TextUtils.isEmpty(null) ? null : this.getString(android.R.string.cancel);
            int code = 16061;

            new AppSettingsDialog.Builder(this)
                    .setRationale(rationale)
                    .setTitle(title)
                    .setPositiveButton(positiv)
                    .setNegativeButton(negativ)
                    .setRequestCode(code)
                    .build()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // An exception while starting the load is swallowed, so the screen stays as it was.
        try {

            loadFolders();

        } catch (Exception e) {
            //nothing to do
        }
    }

    /**
     * Has no overrides and is passed to each adapter built here.
     */
    public SelectionListener selectionListener = new SelectionListener() {
    };

    /**
     * Called by the NewFolder layout managers after each completed layout. It hides the loading
     * and empty views and shows the list and the view toggle.
     */
    public void showRecycleLayout() {

        animView.setVisibility(View.GONE);
        recycleLayout.setVisibility(View.VISIBLE);
        changeViewButton.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

    }


    /**
     * Loads the folder list: it shows the loading view, posts the scan, then builds the adapter
     * and layout manager on the main thread.
     */
    public class NewFolderLoadTask extends AsyncTask<Void, Void, Boolean> {

        // the activity this task was started from
        public final NewFolderListingActivity activity = NewFolderListingActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // animView stays visible until showRecycleLayout or the failure branch of
            // onPostExecute hides it.
            animView.setVisibility(View.VISIBLE);

        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {

                // Called from the background thread, runOnUiThread only queues FolderScanRunnable
                // on the main thread, so true means the scan was queued, not that any folder was
                // found.
                runOnUiThread(new FolderScanRunnable(this));

                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // An empty fileItems still takes this branch; the empty layout shows only when queuing
            // the scan threw.
            if (result) {

                emptyLayout.setVisibility(View.GONE);
                // The list and the toggle are made invisible rather than gone until
                // showRecycleLayout makes them visible after a completed layout.
                recycleLayout.setVisibility(View.INVISIBLE);
                changeViewButton.setVisibility(View.INVISIBLE);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                int widthPixels = displayMetrics.widthPixels;

                // The adapter gets the shared fileItems, the click listener, the selection lists
                // and the screen size, and it is set before the layout manager.
                adapter = new FolderAdapter(
                        NewFolderListingActivity.this,
                        fileItems,
                        widthPixels,
                        heightPixels,
                        itemListener,
                        viewOrientation,
                        selectionListener,
                        selectedNames,
                        selectedPaths
                );

                recyclerView.setAdapter(adapter);

                // 0 installs a two-column NewFolderGridLayoutManager and any other value a
                // NewFolderLinearLayoutManager; both get this task so they can reach the activity.
                if (viewOrientation == 0) {

                    recyclerView.setLayoutManager(new NewFolderGridLayoutManager(
                            this,
                            NewFolderListingActivity.this,
                            2,
                            RecyclerView.VERTICAL,
                            false
                    ));

                } else {

                    recyclerView.setLayoutManager(new NewFolderLinearLayoutManager(
                            this,
                            NewFolderListingActivity.this,
                            LinearLayoutManager.VERTICAL,
                            false
                    ));
                }
            } else {

                // On failure the loading view and toggle are hidden and the empty layout is shown.
                animView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                changeViewButton.setVisibility(View.GONE);
                recycleLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Each call creates a fresh task, since an AsyncTask instance can execute only once.
     */
    public void loadFolders() {

        NewFolderLoadTask task = new NewFolderLoadTask();
        task.execute();
    }

    public FileClickCallback itemListener = new FileClickCallback() {


        @Override
        public void onFileClick(String path, File[] subDirFiles) {

            // Clears the static AppUtils flag, then opens FolderFilesListingActivity for the
            // tapped folder with an empty PATH_EXTRA.
            app.pdf.AppUtils.isSubFolderOpened = false;
            Intent intent = new Intent(NewFolderListingActivity.this, FolderFilesListingActivity.class);
            intent.putExtra(PrefKeys.FOLDER_PATH_KEY, path);
            intent.putExtra(PrefKeys.PATH_EXTRA, "");
            startActivity(intent);

        }


        @Override
        public void openSplitFolder(String path, String name) {

            // Split folders open in CreationSplitFolderListing, which receives the path under
            // PATH_EXTRA instead of FOLDER_PATH_KEY.
            Intent intent = new Intent(
                    NewFolderListingActivity.this,
                    CreationSplitFolderListing.class
            );

            intent.putExtra(PrefKeys.PATH_EXTRA, path);
            startActivity(intent);

        }

    };

    @SuppressLint("ClickableViewAccessibility")
    public void showPermissionDialog() {

        // Builds a full-screen, untitled, cancelable dialog that also closes when touched outside.
        permissionDialog = new Dialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_permissionview);
        permissionDialog.setCancelable(true);
        permissionDialog.setCanceledOnTouchOutside(true);

        permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowHelper.setBackground(0, permissionDialog.getWindow());
        permissionDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);


        LinearLayout grantPermisLayout = permissionDialog.findViewById(R.id.ll_grantpermission);
        LinearLayout llMain = permissionDialog.findViewById(R.id.ll_main);

        // Returning true consumes the touch, so a touch on ll_main that its children do not handle
        // dismisses the dialog.
        llMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                permissionDialog.dismiss();
                return true;
            }


        });

        grantPermisLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same API split as the check in onCreate: the settings screen above
                // Android 10, otherwise a runtime request with storagePermissionRequestCode.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    openAllFilesAccessSettings();

                } else {


                    EasyPermissions.requestPermissions(
                            NewFolderListingActivity.this,
                            "This needs permission to access",
                            storagePermissionRequestCode,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }

                // The dialog is dismissed in both branches once the request has been started.
                permissionDialog.dismiss();

            }
        });

        permissionDialog.show();

    }

    /**
     * Opens this app's all-files access page; if that intent throws, it falls back to the general
     * all-files access screen. Both use settingsRequestCode, so onActivityResult reloads after
     * either one.
     */
    public void openAllFilesAccessSettings() {

        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The data is "package:" followed by the application's package name, which targets
            // this app's own entry.
            intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
            startActivityForResult(intent, settingsRequestCode);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivityForResult(intent, settingsRequestCode);
        }
    }


}
