/*
 * Finds or creates a named folder inside the app's media directory on primary shared storage, and
 * returns null when the device lists no such directory.
 */
package app.pdf;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class ExternalMediaStorage {
    public Context context;

    public ExternalMediaStorage(Context context) {
        this.context = context;
        context.getPackageName();
    }

    /**
     * Returns null when no media directory matches the primary-storage prefix or any step throws;
     * an existing folder is returned as is, and a missing one is created first.
     */
    public File getMediaDir(String folderName) {
        File file1 = null;
        try {
            // index of the media directory on primary storage, or the count when there is none
            int fileflag = context.getExternalMediaDirs().length;
            for (int v = 0; v < context.getExternalMediaDirs().length; v++) {
                if (context.getExternalMediaDirs()[v].getAbsolutePath().startsWith("/storage/emulated/0/Android/media/")) {
                    fileflag = v;
                    break;
                }
            }
            if (fileflag != context.getExternalMediaDirs().length) {
                file1 = new File(context.getExternalMediaDirs()[fileflag], folderName);
                if (!file1.exists()) {
                    file1.mkdirs();
                }
            }
            Log.e("in_storage","fdirectory_exists " +file1.exists());
        } catch (Exception e) {
        }
        return file1;
    }

}
