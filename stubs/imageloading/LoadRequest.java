// Stand-in for the inlined image request (Glide's RequestBuilder): into() shows a drawable resource model.
package imageloading;

import android.content.Context;
import android.widget.ImageView;

import requestoptions.LoadOptions;

public class LoadRequest {
    public final Context context;
    public Object model;
    public boolean modelSet;
    public LoadOptions options;

    public LoadRequest(Context context) {
        this.context = context;
    }

    public LoadRequest apply(LoadOptions options) {
        // into() never reads these options; Glide applies them to the load.
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        if (modelSet && model instanceof Integer) {
            view.setImageResource((Integer) model);
        }
    }
}
