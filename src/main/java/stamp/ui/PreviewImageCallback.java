/*
 * Shows each bitmap it receives in the activity's stampPreview view; since that touches a view,
 * onBitmapReady must be called on the main thread.
 */
package stamp.ui;

import android.graphics.Bitmap;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import callbacks.BitmapReadyListener;

public class PreviewImageCallback implements BitmapReadyListener {
    public final AddStampActivity activity;

    public PreviewImageCallback(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        activity.stampPreview.setImageBitmap(bitmap);
    }
}
