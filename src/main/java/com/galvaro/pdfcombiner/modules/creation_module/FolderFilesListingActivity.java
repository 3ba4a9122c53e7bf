/*
 * Shows the contents of one folder, whose path arrives as an intent extra, as a grid or list in a
 * RecyclerView where the user can select, delete, rename and preview files. onCreate first checks
 * storage access (all-files access above API 29, WRITE_EXTERNAL_STORAGE at or below it) and either
 * starts loading or shows a permission dialog whose result paths also end in loadFileList.
 * LoadFilesTask runs loadFiles off the UI thread to fill allFiles and filePaths, then builds a
 * fresh adapter. The adapter reports selection changes through selectionListener into
 * selectedFiles, which drives the header title, the select-all toggle and the delete action.
 * DeleteFilesTask and the rename dialog both change files on disk and then reload through a new
 * LoadFilesTask; a folder found empty is deleted and the user is sent back.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaScannerConnection;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PreviewActivity;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.files.ui.ClearSelectionAndRefreshListener;
import app.files.ui.DeleteDialogCloseListener;
import app.files.ui.DeleteDialogDismissListener;
import app.files.ui.DeleteErrorRunnable;
import app.files.ui.FileClickCallback;
import app.files.ui.FolderActivityCallback;
import app.files.ui.FolderFileItem;
import app.files.ui.FolderFilesAdapter;
import app.files.ui.FolderItemType;
import app.files.ui.FolderSelectionCallback;
import app.files.ui.DiscardDialogDismissListener;
import app.files.ui.WriteStoragePermissionListener;
import app.pdf.AppUtils;
import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.WindowHelper;
import q5.tn;
import q5.un;
import sorting.FileOrdering;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the FolderActivityCallback passed to the adapter, the layout managers and the dialog
 * listeners, and as the EasyPermissions callback target that onRequestPermissionsResult forwards
 * to; those objects receive this activity itself, and most of its state sits in public fields.
 */
public class FolderFilesListingActivity extends AppCompatActivity implements FolderActivityCallback,
        EasyPermissions.PermissionCallbacks {
    public TextView titleView;
    public LinearLayout selectAllLayout, multipleDeleteLayout;
    public ImageView selectAllIcon;
    public LinearLayout backLayout;
    public LinearLayout animView;
    public RecyclerView recyclerView;
    public RelativeLayout recycleLayout, wholeLayout;
    public RelativeLayout emptyLayout;
    public FolderFilesAdapter adapter;
    public p4.b_2 adView;
    public FrameLayout adContainer;
    /**
     * Raw result of the last listFiles call in loadFiles; it is not reassigned when the folder
     * does not exist, so it can hold an earlier listing.
     */
    public File[] files;
    /**
     * Runs parallel to allFiles: loadFiles clears both and appends exactly one entry to each per
     * listed file, so index i names the same file in both lists.
     */
    public ArrayList<String> filePaths = new ArrayList<String>();
    public ArrayList<FolderFileItem> allFiles = new ArrayList<FolderFileItem>();
    /**
     * Current selection. Several handlers (select-all, selectionListener,
     * DeleteFilesTask.onPostExecute) replace this list with a new object instead of editing it in
     * place, so read the field each time rather than keeping the reference.
     */
    public ArrayList<FolderFileItem> selectedFiles = new ArrayList<FolderFileItem>();
    public Snackbar snackbar;

    /**
     * Request code passed to EasyPermissions.requestPermissions for WRITE_EXTERNAL_STORAGE on API
     * 29 and below.
     */
    public int permissionRequestCode = 100;
    /**
     * Target directory for renamed files. onCreate sets it to the app folder on external storage
     * and renameFile repoints it at parentDirectory; createRenamedFile and the rename existence
     * check append the name with no separator, so the value must end with one when a rename runs.
     */
    public String mediaStorageDir;
    /**
     * Request code for the all-files access settings screen; onActivityResult reloads only when it
     * sees this code.
     */
    public int manageStorageRequestCode = 102;
    public Dialog permissionDialog, deleteDialog;
    public Dialog discardDialog, progressDialog;
    /**
     * Preferences file whose "orientation" int chooses the grid (0, also the default) or the list
     * layout each time the adapter is built.
     */
    public SharedPreferences prefs;
    public int orientation;
    public DeleteFilesTask deleteTask;

    /**
     * currentPath is the folder being listed; splitFolderPath is only carried so back navigation
     * can hand it to CreationSplitFolderListing.
     */
    public String currentPath, splitFolderPath;
    /**
     * Copied from the static AppUtils.isSubFolderOpened in onCreate; it picks the back target and
     * turns off name sorting in loadFiles.
     */
    public boolean isFromSubfolder = false;

    @Override
    public void onBackPressed() {
        // While anything is selected, back asks to discard the selection instead of leaving; the
        // yes button goes to ClearSelectionAndRefreshListener and cancel to
        // DiscardDialogDismissListener.
        if (selectedFiles != null && selectedFiles.size() > 0) {
            discardDialog = new Dialog(this);
            discardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            discardDialog.setContentView(R.layout.dialog_discard_process);
            discardDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowHelper.applyWindowStyle(0, discardDialog.getWindow());
            discardDialog.setCanceledOnTouchOutside(true);
            discardDialog.setCancelable(true);
            TextView title = discardDialog.findViewById(R.id.tv_ttile);
            TextView message = discardDialog.findViewById(R.id.tv_message);
            TextView tv_cancel = discardDialog.findViewById(R.id.tv_cancel);
            TextView tv_yes = discardDialog.findViewById(R.id.tv_yes);
            title.setText("Remove Selection ?");
            message.setText("Are you sure you want to discard the selection ?");
            tv_cancel.setOnClickListener(new DiscardDialogDismissListener(this));
            tv_yes.setOnClickListener(new ClearSelectionAndRefreshListener(this));
            discardDialog.show();
        } else {
            // With nothing selected, back starts the parent listing screen explicitly;
            // super.onBackPressed is never called, so the default back handling does not run here.
            Intent intent = null;
            // Opened from a split folder: go to CreationSplitFolderListing and pass back the
            // splitFolderPath this screen received; otherwise go to NewFolderListingActivity.
            if (isFromSubfolder) {
                Log.e("on_back", "is_from_subfolder  " + isFromSubfolder);
                Log.e("on_back", "split_folder_path  " + splitFolderPath);
                intent = new Intent(FolderFilesListingActivity.this, CreationSplitFolderListing.class);
                intent.putExtra(AppUtils.EXTRA_SPLIT_FOLDER_PATH, splitFolderPath);
            } else {
                intent = new Intent(FolderFilesListingActivity.this, NewFolderListingActivity.class);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folderfileslist);
        titleView = findViewById(R.id.tv_title);
        wholeLayout = findViewById(R.id.ll_whole);
        backLayout = findViewById(R.id.ll_back);
        selectAllLayout = findViewById(R.id.ll_selectall);
        selectAllIcon = findViewById(R.id.iv_select_all);
        multipleDeleteLayout = findViewById(R.id.ll_multipledelete);
        LinearLayout orderLayout = findViewById(R.id.ll_changeview);
        recyclerView = findViewById(R.id.pdfsrecycle);
        recycleLayout = findViewById(R.id.recyclelayout);
        emptyLayout = findViewById(R.id.emptylayout);
        animView = findViewById(R.id.animview);
        // currentPath must be present in the intent: new File(currentPath) a few lines below
        // throws a NullPointerException when the extra is missing.
        currentPath = getIntent().getStringExtra(AppUtils.EXTRA_CURRENT_PATH);
        splitFolderPath = getIntent().getStringExtra(AppUtils.EXTRA_SPLIT_FOLDER_PATH);
        // Read once here, so a later change to AppUtils.isSubFolderOpened does not affect an
        // already open screen.
        isFromSubfolder = AppUtils.isSubFolderOpened;
        prefs = getSharedPreferences("FODLER_LIST", MODE_PRIVATE);
        File currentFile = new File(currentPath);
        titleView.setText(currentFile.getName());
        titleView.setSelected(true);

        String packageName = getPackageName();
        String mainDirectory = getString(R.string.mainDirectory);
        mediaStorageDir = Environment.getExternalStorageDirectory() + File.separator + mainDirectory;
        File folder = new File(mediaStorageDir);
        // Both selection actions stay hidden until showSelectionCount reveals them.
        selectAllLayout.setVisibility(View.GONE);
        multipleDeleteLayout.setVisibility(View.GONE);
        adContainer = findViewById(R.id.ad_view_container);
        // Initiate the banner ad view and set its ad unit id
        adView = new p4.b_2(this);
        adView.setAdUnitId(getString(R.string.ad_manager_banner));
        tn result = AdHelper.attach(adContainer, adView);
        // prepare params
        un config = AdRequestHelper.build(
                result.d,
                "YOUR_TEST_DEVICE_ID",
                result
        );
        // apply params
        DisplayMetrics outMetrics = DisplayHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Converts the screen width from pixels to density-independent units for the ad size
        // computed below; for example 1080 px at density 2.75 gives 392.7, truncated to 392.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // calculate the ad size for the given width
        o4.f_2 adSize = o4.f_2.a(this, adWidth);
        adView.setAdSizes(adSize, o4.f_2.i);
        adView.M.d(config);
        // Above API 29 the screen needs all-files access, checked with
        // Environment.isExternalStorageManager; on API 29 and below it checks the
        // WRITE_EXTERNAL_STORAGE runtime permission. Without access nothing loads yet, and loading
        // waits for onActivityResult or onPermissionsGranted after the dialog.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (Environment.isExternalStorageManager()) {
                loadFileList();
            } else {
                showPermissionDialog();
            }
        } else {
            if (!EasyPermissions.hasPermissions(this, WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialog();
            } else {//no permission request is needed
                loadFileList();
            }
        }
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Select-all toggles: when every file is already selected it clears the selection and
        // restores the idle header; otherwise it selects all files. For example 3 of 5 selected
        // becomes 5 of 5, and 5 of 5 becomes none. Either way the resulting list is handed to the
        // adapter so both hold the same list.
        selectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("in_files_list", "select_all " + selectedFiles.size());
                if (selectedFiles.size() == allFiles.size()) {
                    selectedFiles.clear();
                    resetSelection();
                } else {
                    selectedFiles = new ArrayList<FolderFileItem>();
                    selectedFiles.addAll(allFiles);
                    showSelectionCount();
                    selectAllIcon.setImageResource(R.drawable.ll_selectall_delete);
                }
                adapter.setSelectedFiles(selectedFiles);
            }
        });
        multipleDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only produces a toast; the confirmation dialog opens only
                // when at least one file is selected.
                if (selectedFiles != null && selectedFiles.size() > 0) {
                    onMultipleDeleteClicked(selectedFiles);
                    Log.e("in_files_list", "unselect_all " + selectedFiles.size());
                } else {
                    Toast.makeText(FolderFilesListingActivity.this, "No files to delete ",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Logs a screen_view analytics event tagged with this class's simple name.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", this.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }


    /**
     * Each call starts a new LoadFilesTask; rename and delete also start one directly, and every
     * run rebuilds the adapter from scratch when it finishes.
     */
    public void loadFileList() {
        LoadFilesTask task = new LoadFilesTask();
        task.execute();
    }


    @SuppressLint("ClickableViewAccessibility")
    public void showPermissionDialog() {
        permissionDialog = new Dialog(FolderFilesListingActivity.this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.setContentView(R.layout.dialog_permissionview);
        permissionDialog.setCancelable(true);
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowHelper.applyWindowStyle(0, permissionDialog.getWindow());
        permissionDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);

        LinearLayout grantPermission = permissionDialog.findViewById(R.id.ll_grantpermission);
        LinearLayout mainLayout = permissionDialog.findViewById(R.id.ll_main);
        // Returning true consumes every touch on ll_main, and each touch closes the dialog, giving
        // the full-screen layout a tap-to-close area.
        mainLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                permissionDialog.dismiss();
                return true;
            }
        });
        grantPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // First tries the all-files access settings page for this package; if starting
                    // that intent throws, it falls back to the general all-files access list. Both
                    // use manageStorageRequestCode so onActivityResult can reload afterwards.
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s",
                                getApplicationContext().getPackageName())));
                        startActivityForResult(intent, manageStorageRequestCode);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, manageStorageRequestCode);
                    }
                } else {
                    // On API 29 and below the runtime permission result comes back through
                    // onRequestPermissionsResult.
                    EasyPermissions.requestPermissions(FolderFilesListingActivity.this, "This needs permission to access", permissionRequestCode,
                            WRITE_EXTERNAL_STORAGE);
                }
                // The dialog closes right after either request is started, whatever the outcome.
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the all-files access settings: load once access is granted.
        if (requestCode == manageStorageRequestCode && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Environment.isExternalStorageManager()) {
            loadFileList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grant state is re-read per permission with EasyPermissions.hasPermissions instead of
        // being taken from grantResults.
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String per : permissions) {
            if (EasyPermissions.hasPermissions(FolderFilesListingActivity.this, per)) {
                granted.add(per);
            } else {
                denied.add(per);
            }
        }

        // Any denied permission shows an indefinite snackbar with red text whose RETRY action is
        // handed to WriteStoragePermissionListener; it stays until dismissed.
        if (denied.size() >= 1) {
            snackbar = Snackbar.make(wholeLayout, "No permission!", BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new WriteStoragePermissionListener(FolderFilesListingActivity.this));
            snackbar.setActionTextColor(Color.WHITE);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
        // When EasyPermissions.somePermissionPermanentlyDenied returns true for the denied list, a
        // qb.b_2 dialog is shown; otherwise the result is passed on to
        // EasyPermissions.onRequestPermissionsResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(FolderFilesListingActivity.this, denied)) {
            // Each string starts as null, so TextUtils.isEmpty is true for all four and the
            // defaults are always used: rationale_ask_again, title_settings_dialog and the
            // platform ok and cancel labels.
            String rationale = null;
            String title = null;
            String positiveButton = null;
            String negativeButton = null;
            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(R.string.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButton)) {
                positiveButton = getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButton)) {
                negativeButton = getString(android.R.string.cancel);
            }
            new qb.b_2(FolderFilesListingActivity.this,
                    -1, rationale, title, positiveButton,
                    negativeButton, 16061, 0, null).b();
        } else {
            EasyPermissions.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults,
                    FolderFilesListingActivity.this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        try {
            loadFileList();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Same dialog and defaults as in onRequestPermissionsResult; nothing is shown when
        // EasyPermissions.somePermissionPermanentlyDenied returns false.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String rationale = null;
            String title = null;
            String positiveButton = null;
            String negativeButton = null;
            if (TextUtils.isEmpty(rationale)) {
                rationale = getString(R.string.rationale_ask_again);
            }
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.title_settings_dialog);
            }
            if (TextUtils.isEmpty(positiveButton)) {
                positiveButton = getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(negativeButton)) {
                negativeButton = getString(android.R.string.cancel);
            }
            new qb.b_2(this,
                    -1, rationale, title, positiveButton, negativeButton, 16061, 0, null
            ).b();
        }
    }


    /**
     * Runs on the background thread and returns a status for LoadFilesTask: 0 when files were
     * listed into allFiles and filePaths, 1 when the folder was empty and has been removed, -1
     * when the folder does not exist or listFiles returned null. Both lists are cleared first, so
     * after 1 or -1 they are empty.
     */
    public int loadFiles() {
        allFiles.clear();
        filePaths.clear();
        String rootPath = new File(currentPath).getPath();
        File file = new File(rootPath);
        if (file.exists()) {
            files = file.listFiles();
            // Name ordering applies only when not opened from a subfolder; otherwise entries keep
            // listFiles order, which File does not define.
            if (!isFromSubfolder && files != null) {
                Arrays.sort(files, FileOrdering.NAME_ORDER);
            }
            if (files != null) {
                // An empty folder is removed instead of shown: any children listed again are
                // deleted one by one, then the folder itself, and the return value 1 makes
                // onPostExecute navigate back. An exception in the child loop does not stop the
                // folder delete from being attempted.
                if (files.length == 0) {
                    // the folder is empty, so remove it
                    File file1 = new File(currentPath);
                    Log.e("in_adapter", "delete_file_directory " + file1);
                    try {
                        String[] children = file1.list();
                        if (children == null) {
                        } else {
                            for (int i = 0; i < children.length; i++) {
                                new File(file1, children[i]).delete();
                            }
                        }
                    } catch (Exception e) {
                    }
                    if (file1.exists()) {
                        file1.delete();
                    }
                    return 1;
                } else {
                    // One FolderFileItem per entry, including subfolders, since listFiles returns
                    // both files and directories.
                    for (File file1 : files) {
                        Date lastModDate = new Date(file1.lastModified());
                        DateFormat formater = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String createdDate = formater.format(lastModDate);
                        // The short size string is uppercased, so a unit such as kB is shown as
                        // KB; the date uses dd/MM/yyyy in the default locale.
                        allFiles.add(new FolderFileItem(file1.getName(), Formatter.formatShortFileSize(
                                this, file1.length()).toUpperCase(), createdDate, file1.getAbsolutePath(), false));
                        filePaths.add(file1.getPath());
                    }
                    return 0;
                }
            } else {
                return -1;
            }

        } else {
            return -1;
        }
    }

    /**
     * Wraps loadFiles in an AsyncTask: onPreExecute shows the loading animation, and only the
     * empty-folder and error branches of onPostExecute hide it here.
     */
    public class LoadFilesTask extends AsyncTask<Void, Void, Integer> {

        public final FolderFilesListingActivity activity = FolderFilesListingActivity.this;

        @Override
        public Integer doInBackground(Void... params) {
            // Starts at -1 so an exception thrown by loadFiles is shown as the empty state.
            int status = -1;
            try {
                status = loadFiles();
            } catch (Exception e) {

            }
            return status;
        }


        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Status 0: a fresh adapter is built from allFiles and filePaths with the screen size
            // in pixels, and recycleLayout is left INVISIBLE; onLayoutReady is what makes it
            // visible and hides the animation.
            if (result == 0) {
                emptyLayout.setVisibility(View.GONE);
                recycleLayout.setVisibility(View.INVISIBLE);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                orientation = prefs.getInt("orientation", 0);
                adapter = new FolderFilesAdapter(FolderFilesListingActivity.this, allFiles, width, height, folderListener,
                        orientation, emptyListener, filePaths, FolderFilesListingActivity.this, selectionListener);
                recyclerView.setAdapter(adapter);
                // Orientation 0, also the default, gives a two-column vertical grid; any other
                // stored value gives a vertical list. Both layout managers receive this activity.
                if (orientation == 0) {
                    recyclerView.setLayoutManager(new FolderFilesGridLayoutManager(this, FolderFilesListingActivity.this, 2, LinearLayoutManager.VERTICAL, false));
                } else {
                    recyclerView.setLayoutManager(new FolderFilesLinearLayoutManager(this, FolderFilesListingActivity.this, LinearLayoutManager.VERTICAL, false));
                }
            } else if (result == 1) {
                hideAnimation();
                onBackPressed();
            } else {
                hideAnimation();
                emptyLayout.setVisibility(View.VISIBLE);
                recycleLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            animView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Creates mediaStorageDir with mkdirs when missing and builds the target by plain
     * concatenation; for example "/storage/emulated/0/Docs/" plus "report" gives
     * "/storage/emulated/0/Docs/report.pdf". It only builds the File; the caller does the move.
     */
    public File createRenamedFile(String newName) {
        Log.e("in_multiple", "mediaStorageDir " + mediaStorageDir);
        File mediaStorageDirs = new File(mediaStorageDir);
        if (!mediaStorageDirs.exists()) {
            mediaStorageDirs.mkdirs();
        }
        return new File(mediaStorageDir + newName + ".pdf");
    }

    /** The folder of the file being renamed (with a trailing separator); the new name is made there. */
    public String parentDirectory;

    /**
     * Points mediaStorageDir at parentDirectory before opening the dialog, so the existence check
     * and createRenamedFile both work in the renamed file's own folder; parentDirectory has to be
     * set before this call.
     */
    public void renameFile(FolderFileItem item) throws IOException {
        mediaStorageDir = parentDirectory;
        showRenameDialog(item);
    }

    /**
     * Dialog that renames one file inside mediaStorageDir. It cannot be closed by touching
     * outside, and it opens with the keyboard shown and the old name prefilled.
     */
    public final void showRenameDialog(final FolderFileItem item) {
        final Dialog renameDialog = new Dialog(this);
        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        renameDialog.setContentView(R.layout.dialog_save_file);
        renameDialog.setCanceledOnTouchOutside(false);
        renameDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        renameDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText fileNameInput = renameDialog.findViewById(R.id.et_filename);
        TextView title = renameDialog.findViewById(R.id.tv_ttile);
        TextView tv_cancel = renameDialog.findViewById(R.id.tv_cancel);
        TextView tv_done = renameDialog.findViewById(R.id.tv_done);
        title.setText("Rename File ");
        String fileName = item.name;
        // show the current name without its extension; a name with no dot is shown whole
        fileNameInput.setText(fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf(".")));
        // Puts the cursor after the prefilled name, for example after "notes.v2" when the file is
        // "notes.v2.pdf".
        fileNameInput.setSelection(fileNameInput.getText().toString().length());
        fileNameInput.requestFocus();
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(item.path);
                // Empty input only shows a toast and leaves the dialog open. Otherwise ".pdf" is
                // always appended, whatever the old extension was: input "notes" checks
                // mediaStorageDir + "notes.pdf", and if that path exists a toast appears and the
                // dialog stays open.
                if (!fileNameInput.getText().toString().equals("")) {
                    String newFileName = fileNameInput.getText().toString() + ".pdf";
                    if (!new File(mediaStorageDir + newFileName).exists()) {
                        File renamedFile = createRenamedFile(fileNameInput.getText().toString());
                        // After the move, the new path is passed to the media scanner as
                        // application/pdf, the list reloads and the dialog closes.
                        file.renameTo(renamedFile);
                        MediaScannerConnection.scanFile(FolderFilesListingActivity.this,
                                new String[]{renamedFile.getAbsolutePath()}, new String[]{"application/pdf"}, null);
                        new LoadFilesTask().execute();
                        renameDialog.cancel();
                        return;
                    }
                    Toast.makeText(FolderFilesListingActivity.this, "File is already exist", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FolderFilesListingActivity.this, "Please Enter File Name", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renameDialog.cancel();
            }
        });
        renameDialog.show();
    }

    /**
     * Confirmation before deleting the selection. The delete button's work is in
     * DeleteSelectedFilesClickListener, which gets this activity; cancel and taps on ll_main go to
     * the two dismiss listeners.
     */
    private void onMultipleDeleteClicked(ArrayList<FolderFileItem> items) {
        deleteDialog = new Dialog(this);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete_file);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView title = deleteDialog.findViewById(R.id.tv_ttile);
        TextView message = deleteDialog.findViewById(R.id.tv_message);
        LinearLayout mainView = deleteDialog.findViewById(R.id.ll_main);
        TextView tv_cancel = deleteDialog.findViewById(R.id.tv_cancel);
        TextView tv_delete = deleteDialog.findViewById(R.id.tv_delete);
        title.setText("Delete File(s) ?");
        // The count comes from selectedFiles, the same list the delete button passes in as items.
        message.setText("Are you sure want to delete " + selectedFiles.size() + " PDF file(s) ?\n"
                + " This process cannot be undone.");
        tv_delete.setOnClickListener(new DeleteSelectedFilesClickListener(FolderFilesListingActivity.this));
        tv_cancel.setOnClickListener(new DeleteDialogDismissListener(FolderFilesListingActivity.this));
        mainView.setOnClickListener(new DeleteDialogCloseListener(FolderFilesListingActivity.this));
        deleteDialog.show();
    }

    /**
     * Returns the header to its idle state: folder name as title, the unselected icon, and both
     * action layouts hidden. It does not clear selectedFiles; callers do that themselves.
     */
    public void resetSelection() {
        File file = new File(currentPath);
        titleView.setText(file.getName());
        selectAllIcon.setImageResource(R.drawable.ll_unselect_delete);
        multipleDeleteLayout.setVisibility(View.GONE);
        selectAllLayout.setVisibility(View.GONE);
    }
    /**
     * Uses the singular only when the size is at most 1: 1 gives "1 File selected", 4 gives "4
     * Files selected". It also reveals both action layouts.
     */
    public void showSelectionCount() {
        String text = null;
        if (selectedFiles.size() > 1) {
            text = selectedFiles.size() + " Files selected";
        } else {
            text = selectedFiles.size() + " File selected";
        }
        titleView.setText(text);
        multipleDeleteLayout.setVisibility(View.VISIBLE);
        selectAllLayout.setVisibility(View.VISIBLE);
    }

    public void hideAnimation() {
        animView.setVisibility(View.GONE);
    }

    /**
     * Counterpart to the INVISIBLE state set in LoadFilesTask.onPostExecute: shows the list and
     * hides the loading animation and the empty view.
     */
    public void onLayoutReady() {
        Log.e("in_split", "layout_ready ");
        hideAnimation();
        recycleLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Deletes the given items off the UI thread behind a progress dialog, then clears the
     * selection and reloads the listing.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Boolean> {

        public final FolderFilesListingActivity activity = FolderFilesListingActivity.this;

        public ArrayList<FolderFileItem> itemsToDelete = new ArrayList<FolderFileItem>();

        @Override
        public void onCancelled() {
            Log.e("in_split_individually", "cancelled ");
            super.onCancelled();
        }

        @Override
        public void onCancelled(Boolean result) {
            super.onCancelled(result);
            Log.e("in_split_individually", "cancelled_manually ");
        }

        public DeleteFilesTask(ArrayList<FolderFileItem> items) {
            // Stores the caller's list reference as it is; onPostExecute later swaps in a new
            // empty list.
            itemsToDelete = items;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            boolean deleted = false;
            try {
                // Deletes each item's path in index order. An exception anywhere stops the loop
                // and posts DeleteErrorRunnable to the UI thread, since views must not be touched
                // from doInBackground, and the task then returns false.
                for (int i = 0; i < itemsToDelete.size(); i++) {
                    FolderFileItem item = itemsToDelete.get(i);
                    File file = new File(item.path);
                    file.delete();
                }
                deleted = true;
            } catch (Exception e) {
                runOnUiThread(new DeleteErrorRunnable(this));
                deleted = false;
            }
            return deleted;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog cannot be closed by back or an outside touch; its cancel and
            // dismiss listeners both receive this activity.
            progressDialog = new Dialog(FolderFilesListingActivity.this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_delete_multiplefiles);
            WindowHelper.applyWindowStyle(0, progressDialog.getWindow());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            progressDialog.setCancelable(false);
            TextView title = progressDialog.findViewById(R.id.tv_title);
            TextView message = progressDialog.findViewById(R.id.tv_message);
            title.setText(getString(R.string.delte_files_title));
            message.setText(getString(R.string.delete_files_message));
            progressDialog.setOnCancelListener(new TaskCancelOnCancelListener(FolderFilesListingActivity.this));
            progressDialog.setOnDismissListener(new TaskCancelOnDismissListener(FolderFilesListingActivity.this));
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // One fresh empty list becomes both itemsToDelete and selectedFiles and goes to the
            // adapter, so the old selection is dropped everywhere before resetSelection and the
            // reload.
            itemsToDelete = new ArrayList<FolderFileItem>();
            selectedFiles = itemsToDelete;
            adapter.setSelectedFiles(itemsToDelete);
            resetSelection();
            LoadFilesTask loadTask = new LoadFilesTask();
            loadTask.execute();
            // The dialog is dismissed only if it exists and is still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(FolderFilesListingActivity.this, "Files Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adapter callback: files is the adapter's current selection, copied into a new selectedFiles
     * list. A non-empty selection updates the count title and shows the selected icon only when
     * every file is selected (5 of 5) and the unselected one otherwise (2 of 5); an empty
     * selection calls resetSelection.
     */
    public FolderSelectionCallback selectionListener = new FolderSelectionCallback() {
        @Override
        public void onSelectionChanged(ArrayList<FolderFileItem> files, FolderFileItem file) {
            selectedFiles = new ArrayList<>();
            selectedFiles.addAll(files);
            if (selectedFiles != null && selectedFiles.size() > 0) {
                showSelectionCount();
                if (selectedFiles.size() == allFiles.size()) {
                    selectAllIcon.setImageResource(R.drawable.ll_selectall_delete);
                } else {
                    selectAllIcon.setImageResource(R.drawable.ll_unselect_delete);
                }
            } else {
                resetSelection();
            }
        }
    };

    /**
     * Tapping a file opens PreviewActivity with its path, the folder-files open mode and an empty
     * password extra.
     */
    public FileClickCallback folderListener = new FileClickCallback() {
        @Override
        public void onFileClick(String path, File[] files) {
            Log.e("in_folder_files", "path " + path);
            Intent intent = new Intent(FolderFilesListingActivity.this, PreviewActivity.class);
            intent.putExtra(AppUtils.EXTRA_FILE_PATH, path);
            intent.putExtra(AppUtils.EXTRA_OPEN_MODE, AppUtils.MODE_FOLDER_FILES);
            intent.putExtra(AppUtils.EXTRA_PASSWORD, "");
            startActivity(intent);
        }

        @Override
        public void openSplitFolder(String path, String action) {
        }
    };


    public FolderItemType emptyListener = new FolderItemType() {
    };
}
