/*
 * Stand-in: the name the decompiled code gives easypermissions' helper class
 * (pub.devrel.easypermissions.helper.PermissionHelper); each member hands on to it.
 */
package permissionhost;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class PermissionHost<T> {
    private final PermissionHelper<T> helper;

    private PermissionHost(PermissionHelper<T> helper) {
        this.helper = helper;
    }

    public static PermissionHost<Fragment> newInstance(Fragment host) {
        return new PermissionHost<>(PermissionHelper.newInstance(host));
    }

    public Context getContext() {
        return helper.getContext();
    }

    public boolean somePermissionPermanentlyDenied(List<String> perms) {
        return helper.somePermissionPermanentlyDenied(perms);
    }
}
