/*
 * Stand-in: the name the decompiled code gives easypermissions' EasyPermissions
 * (pub.devrel.easypermissions.EasyPermissions).
 */
package app.permission;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {

    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }
}
