// Stand-in for the app's name for pub.devrel.easypermissions.AppSettingsDialog (its 9-argument constructor is
// package-private); b() = show(). Built through the served AppSettingsDialog.Builder.
package qb;

import android.app.Activity;

import pub.devrel.easypermissions.AppSettingsDialog;

public class b_2 {
    public final AppSettingsDialog dialog;

    public b_2(Object host, int themeResId, String rationale, String title, String positiveButton,
               String negativeButton, int requestCode, int intentFlags, Object unused) {
        // The host must be an Activity, though AppSettingsDialog also takes a Fragment; only the
        // NEW_TASK flag bit is kept.
        dialog = new AppSettingsDialog.Builder((Activity) host)
                .setThemeResId(themeResId)
                .setRationale(rationale)
                .setTitle(title)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setRequestCode(requestCode)
                .setOpenInNewTask((intentFlags & android.content.Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
                .build();
    }

    public void b() {
        dialog.show();
    }
}
