/*
 * Stand-in: the name the decompiled code gives easypermissions' AppSettingsDialog
 * (pub.devrel.easypermissions.AppSettingsDialog) with its nine-argument constructor.
 */
package permissions;

public class SettingsDialog extends qb.b_2 {

    public SettingsDialog(Object host, int themeResId, String rationale, String title, String positiveButton,
                          String negativeButton, int requestCode, int intentFlags, Object unused) {
        super(host, themeResId, rationale, title, positiveButton, negativeButton, requestCode, intentFlags, unused);
    }

    public void show() {
        b();
    }
}
