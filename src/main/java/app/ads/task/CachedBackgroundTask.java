package app.ads.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Map;

import a1.ObjectHolder;
import u4.AdServices;
import u4.OverlayOptions;
import app.ads.AdTask;
import app.ads.DrawableFactory;

/**
 * Task that sets the overlay window background from the shared bitmap cache.
 */
public final class CachedBackgroundTask extends AdTask {
    public final AdOverlay holder;

    public CachedBackgroundTask(AdOverlay holder) {
        this.holder = holder;
    }

    /** Looks up the cached background bitmap of the overlay and posts it as the window background. */
    @Override
    public final void applyCachedBackground() {

        AdServices services = AdServices.instance;
        ObjectHolder cacheHolder = services.bitmapCache;

        Integer key = holder.overlayInfo.options.backgroundKey;

        Map<Integer, Bitmap> backgroundCache = (Map<Integer, Bitmap>) cacheHolder.value;

        // If no bitmap is cached under the key, nothing is posted and the background stays
        // unchanged.
        Bitmap bitmap = backgroundCache.get(key);

        if (bitmap != null) {

            DrawableFactory factory = services.drawableFactory;
            Activity context = holder.activity;
            OverlayOptions options = holder.overlayInfo.options;

            Drawable drawable = factory.createBackground(context, bitmap, options.backgroundMode, options.backgroundLevel);

            DispatchRunnable runnable =
                    new DispatchRunnable(this, drawable);

            // The window change is posted rather than done here. DispatchRunnable kind 0 applies
            // it when the post runs.
            com.google.android.gms.ads.internal.util.g_2.i.post(runnable);
        }
    }
}
