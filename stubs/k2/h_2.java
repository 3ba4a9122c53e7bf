/*
 * Stand-in: the name the app's code gives Glide's RequestBuilder (not served): r0 is the model (here a
 * "file:///android_asset/..." address), t0 that it is set, t(view) is into(view), which decodes the asset into the view.
 */
package k2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class h_2 {
    static final String ASSETS = "file:///android_asset/";
    final Context context;
    public Object r0;
    public boolean t0;

    h_2(Context context) {
        this.context = context;
    }

    public void t(ImageView view) {
        // Any other model leaves the view as it was, and an asset is decoded on the calling
        // thread; Glide loads other models too, and off the main thread.
        if (!t0 || !(r0 instanceof String) || !((String) r0).startsWith(ASSETS)) return;
        try (InputStream in = context.getAssets().open(((String) r0).substring(ASSETS.length()))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageDrawable(null);
        }
    }
}
