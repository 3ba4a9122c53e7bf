package callbacks;

import android.graphics.Bitmap;

/** Hears the picture a preview task has drawn. */
public interface BitmapReadyListener {
    void onBitmapReady(Bitmap bitmap);
}
