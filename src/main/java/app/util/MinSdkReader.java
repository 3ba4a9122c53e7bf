/*
 * Reads the app's minimum SDK from a Context passed as Object and returns it as text, such as
 * "21". It returns "" when application info is null or the device is below API 24, where
 * minSdkVersion is unavailable.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MinSdkReader implements LibraryVersionComponent.VersionExtractor<Object> {
  public static final MinSdkReader instance = new MinSdkReader();

  @Override
  public final String extract(Object object) {
    final Context context = (Context) object;
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    if (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return "";
    }
    return String.valueOf(applicationInfo.minSdkVersion);
  }
}
