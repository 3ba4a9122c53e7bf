/*
 * Asks again for storage write permission for the new folder listing screen, tagging the request
 * with that screen's storagePermissionRequestCode so the screen's permission callbacks can
 * recognise the answer.
 */
package folders;

import android.Manifest;
import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.NewFolderListingActivity;

import pub.devrel.easypermissions.EasyPermissions;

/** The snackbar's RETRY: asks for write access to storage again. */
public class RetryPermissionListener implements View.OnClickListener {
    public final NewFolderListingActivity activity;

    public RetryPermissionListener(NewFolderListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The request code is read when the click happens, not when the listener is built.
        EasyPermissions.requestPermissions(activity, "This needs permission to access", activity.storagePermissionRequestCode,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
