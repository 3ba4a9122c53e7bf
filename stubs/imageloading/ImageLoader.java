// Stand-in for the image loader inlined into the tool grid (Glide's RequestManager: with(context)); the grid
// only loads drawable resources, so no network, decoding or caching is needed.
package imageloading;

import android.content.Context;

public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public LoadRequest newRequest() {
        return new LoadRequest(context);
    }
}
