/*
 * Click handler for the fragment's RETRY snackbar action. It asks again for write-external-storage
 * access through EasyPermissions, using request code 100, a fixed rationale and the platform OK
 * and Cancel labels as the dialog buttons. The fragment is the request host, so the outcome
 * reaches its onRequestPermissionsResult.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final PdfThumbnailFragment fragment;

    public StoragePermissionClickListener(PdfThumbnailFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        PdfThumbnailFragment host = fragment;
        int defaultCode = PdfThumbnailFragment.DEFAULT_CODE;
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper<Fragment> permissionHost = PermissionHelper.newInstance(host);
        String positiveButton = permissionHost.getContext().getString(android.R.string.ok);
        String negativeButton = permissionHost.getContext().getString(android.R.string.cancel);
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(host, 100, perms).setRationale("This needs permission to access")
                .setPositiveButtonText(positiveButton).setNegativeButtonText(negativeButton).build());
    }
}
