/*
 * Entry screen with the tool grid. A tile tap reaches toolListener, which checks storage access
 * first; when access is missing it only asks for it, so the user taps again after granting. My
 * documents is guarded the same way, while the privacy link is not, and both of these replace this
 * screen rather than stacking on it. Each create also calls FileUtils.clearTempFolder, resets
 * AppUtils.isSubFolderOpened and logs a screen view to Firebase Analytics.
 */
package com.galvaro.pdfcombiner.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;
import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;
import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;
import com.galvaro.pdfcombiner.modules.creation_module.NewFolderListingActivity;
import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;
import com.galvaro.pdfcombiner.modules.listing_module.EncryptFilesListing;
import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;
import com.galvaro.pdfcombiner.modules.remvpage_module.RemovePagesActivity;
import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;
import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;
import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.merge.ui.ToolsAdapter;
import app.pdf.AppUtils;
import app.pdf.FileUtils;
import listeners.FileSelectListener;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Home screen: the tool grid, "My documents" and the privacy policy. Merge opens its own screen;
 * every other tool first opens the file chooser, which starts TOOL_SCREENS[click_position].
 */
public class HomescreenActivity extends AppCompatActivity {

    /** Tool screens indexed by click_position, in the order of R.array.tool_titles. */
    public static final Class<?>[] TOOL_SCREENS = {
            NewMergePDFActivity.class, NewSplitActivity.class, AddPasswordActivity.class, RotatePagesActivity.class,
            RearrangeModuleActivity.class, RemovePagesActivity.class, AddWatermarkActivity.class, AddStampActivity.class,
            AddPageNoActivity.class, EditPDFActivity.class};

    /**
     * Request code for the runtime permission dialog on Android 10 and below; the user's answer
     * comes back carrying this code.
     */
    public static final int STORAGE_REQUEST_CODE = 101;

    public FileSelectListener toolListener = new FileSelectListener() {
        @Override
        public void onFileSelected(int position, String title) {
            // Returning here means this tap does nothing more; granting access later does not
            // replay it.
            if (!hasStorageAccess()) {
                requestStorageAccess();
                return;
            }
            // Only position 0 bypasses the chooser.
            Intent intent = new Intent(HomescreenActivity.this, position == 0 ? NewMergePDFActivity.class : EncryptFilesListing.class);
            // These literals are the values of AppUtils.EXTRA_FILE_NAME and AppUtils.EXTRA_NUMBER,
            // so receivers can read them under either name or any alias of it.
            intent.putExtra("category_clicked", title);
            intent.putExtra("click_position", position);
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen);
        // Runs on every create of this screen, so coming back home also triggers it.
        FileUtils.clearTempFolder(this);
        // A tool started from here writes to its own folder, not to a split sub-folder.
        AppUtils.isSubFolderOpened = false;

        // titles and icons are paired by index, so R.array.tool_titles, this icon list and
        // TOOL_SCREENS must list the ten tools in the same order.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.tool_titles)));
        ArrayList<Integer> icons = new ArrayList<>(Arrays.asList(R.drawable.ic_tool_merge, R.drawable.ic_tool_split,
                R.drawable.ic_tool_addpassword, R.drawable.ic_tool_rotate, R.drawable.ic_tool_rearrange,
                R.drawable.ic_tool_removepages, R.drawable.ic_tool_watermark, R.drawable.ic_tool_stamp,
                R.drawable.ic_tool_pagenumbers, R.drawable.ic_tool_edit));
        RecyclerView toolsView = findViewById(R.id.rv_tools);
        // Three columns, so ten tiles make three full rows plus one tile on a fourth.
        toolsView.setLayoutManager(new GridLayoutManager(this, 3));
        toolsView.setAdapter(new ToolsAdapter(this, titles, icons, toolListener));

        LinearLayout myDocuments = findViewById(R.id.ll_mydocuments);
        myDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasStorageAccess()) {
                    requestStorageAccess();
                    return;
                }
                // The listing returns by starting a new home screen, so this one finishes.
                startActivity(new Intent(HomescreenActivity.this, NewFolderListingActivity.class));
                finish();
            }
        });

        LinearLayout privacy = findViewById(R.id.ll_privacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomescreenActivity.this, PrivacyPolicy.class));
                // Finishing keeps this screen from waiting underneath the privacy page.
                finish();
            }
        });

        // The screen view is logged by hand, with the class's simple name as the screen name.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Above Android 10 the tools need all-files access; up to Android 10, WRITE_EXTERNAL_STORAGE.
     */
    public boolean hasStorageAccess() {
        // Build.VERSION_CODES.Q is API 29, so this branch runs from API 30 on; there only the
        // all-files access state counts, and the legacy permission is not consulted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageManager();
        }
        // EasyPermissions checks the runtime grant of WRITE_EXTERNAL_STORAGE alone.
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestStorageAccess() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Tries the settings page for this package first; if the device has no activity for
            // that intent, startActivity throws and the general all-files access list opens
            // instead.
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
        } else {
            // EasyPermissions shows the rationale text if the user refused before, and the answer
            // returns with STORAGE_REQUEST_CODE.
            EasyPermissions.requestPermissions(this, "This needs permission to access", STORAGE_REQUEST_CODE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
}
