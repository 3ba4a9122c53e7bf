/*
 * Decodes the tapped stamp from assets into the activity's stampBitmap, refreshes the preview and
 * moves the adapter's mark to this row. The adapter's callback must be a StampPickerCallback,
 * since casting it is how the activity is reached.
 */
package stamp.ui;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

import java.io.IOException;
import java.io.InputStream;

public class StampItemClickListener implements View.OnClickListener {
    public final StampAdapter adapter;
    public final int position;

    public StampItemClickListener(StampAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StampPicker picker = adapter.callback;
        String path = adapter.stamps.get(position);
        StampPickerCallback callback = (StampPickerCallback) picker;
        AddStampActivity activity = callback.activity;
        AssetManager assets = activity.getAssets();
        Bitmap bitmap = null;
        // try-with-resources closes the stream even when decoding fails; decodeStream returns null
        // for data it cannot decode.
        try (InputStream in = assets.open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // the bitmap stays null when the asset can't be opened
        }
        // Assigned even when null, so a failed load replaces the previous stamp with null before
        // updatePreview runs.
        activity.stampBitmap = bitmap;
        callback.activity.updatePreview();
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        if (previous != -1) {
            adapter.notifyItemChanged(previous);
        }
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }
}
