/*
 * Stand-in: the name the app's code gives easypermissions' AppSettingsDialog
 * (pub.devrel.easypermissions.AppSettingsDialog) with its nine-argument constructor, for a fragment.
 */
package permissions;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.AppSettingsDialog;

public class SettingsDialog {
    private final AppSettingsDialog dialog;

    public SettingsDialog(Fragment host, int themeResId, String rationale, String title, String positiveButton,
                          String negativeButton, int requestCode, int intentFlags, Object unused) {
        // intentFlags is dropped; easypermissions adds such flags to the settings intent.
        dialog = new AppSettingsDialog.Builder(host).setThemeResId(themeResId).setRationale(rationale).setTitle(title)
                .setPositiveButton(positiveButton).setNegativeButton(negativeButton).setRequestCode(requestCode).build();
    }

    public void show() {
        dialog.show();
    }
}
