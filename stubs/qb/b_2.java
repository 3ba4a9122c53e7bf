/*
 * Stand-in: the name the decompiled code gives easypermissions' AppSettingsDialog
 * (pub.devrel.easypermissions.AppSettingsDialog) with its nine-argument constructor; b() is show().
 */
package qb;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.AppSettingsDialog;

public class b_2 {
    private final AppSettingsDialog dialog;

    public b_2(Object host, int themeResId, String rationale, String title, String positiveButton,
               String negativeButton, int requestCode, int intentFlags, Object unused) {
        AppSettingsDialog.Builder builder = host instanceof Fragment
                ? new AppSettingsDialog.Builder((Fragment) host) : new AppSettingsDialog.Builder((Activity) host);
        dialog = builder.setThemeResId(themeResId).setRationale(rationale).setTitle(title)
                .setPositiveButton(positiveButton).setNegativeButton(negativeButton)
                .setRequestCode(requestCode).build();
    }

    public void b() {
        dialog.show();
    }
}
