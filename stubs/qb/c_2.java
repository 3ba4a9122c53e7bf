// Stand-in for the app's name for pub.devrel.easypermissions.EasyPermissions: each member hands on to it.
package qb;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class c_2 {

    /** EasyPermissions.PermissionCallbacks: b = onPermissionsGranted, a = onPermissionsDenied. */
    public interface a_2 extends EasyPermissions.PermissionCallbacks {
        void b(int requestCode, List<String> perms);

        void a(int requestCode, List<String> perms);

        @Override
        default void onPermissionsGranted(int requestCode, List<String> perms) {
            b(requestCode, perms);
        }

        @Override
        default void onPermissionsDenied(int requestCode, List<String> perms) {
            a(requestCode, perms);
        }
    }

    public static boolean a(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void b(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    public static void c(Activity host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    public static boolean e(Activity host, List<String> perms) {
        return EasyPermissions.somePermissionPermanentlyDenied(host, perms);
    }
}
