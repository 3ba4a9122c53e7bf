/*
 * Asks through EasyPermissions for write access to external storage, showing the given rationale
 * text when needed; the outcome is reported to the activity under its permissionRequestCode.
 */
package app.files.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

import pub.devrel.easypermissions.EasyPermissions;

public class WriteStoragePermissionListener implements View.OnClickListener {
    public final FolderFilesListingActivity activity;

    public WriteStoragePermissionListener(FolderFilesListingActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        EasyPermissions.requestPermissions(
                activity,
                "This needs permission to access",
                activity.permissionRequestCode,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }
}
