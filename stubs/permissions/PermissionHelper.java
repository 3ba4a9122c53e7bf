/*
 * Stand-in: the name the decompiled code gives easypermissions' EasyPermissions
 * (pub.devrel.easypermissions.EasyPermissions); each member hands on to it.
 */
package permissions;

import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionHelper {

    public interface PermissionCallbacks extends EasyPermissions.PermissionCallbacks {
    }

    public static boolean hasPermission(Context context, String perm) {
        return EasyPermissions.hasPermissions(context, perm);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    public static void requestPermissions(PermissionRequest request) {
        EasyPermissions.requestPermissions(request);
    }
}
