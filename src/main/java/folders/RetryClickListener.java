/*
 * Re-issues the storage write permission request through EasyPermissions for the split folder
 * listing screen, using that screen's permissionRequestCode so its permission results can be
 * matched to this request.
 */
package folders;

import android.Manifest;
import android.view.View;

import com.galvaro.pdfcombiner.modules.creation_module.CreationSplitFolderListing;

import pub.devrel.easypermissions.EasyPermissions;

/** The snackbar's RETRY: asks for write access to storage again. */
public class RetryClickListener implements View.OnClickListener {
    public final CreationSplitFolderListing activity;

    public RetryClickListener(CreationSplitFolderListing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The request code is read from the activity at click time, not copied when the listener
        // is built.
        EasyPermissions.requestPermissions(activity, "This needs permission to access", activity.permissionRequestCode,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
