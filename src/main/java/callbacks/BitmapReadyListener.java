/*
 * AddPageNoActivity implements it and passes itself to TrialPagePreviewTask.
 */
package callbacks;

import android.graphics.Bitmap;

/** Hears that a preview picture is drawn. */
public interface BitmapReadyListener {
    void onBitmapReady(Bitmap bitmap);
}
