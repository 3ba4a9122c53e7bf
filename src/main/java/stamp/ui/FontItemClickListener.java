/*
 * Applies the tapped typeface to the activity's stamp renderer, re-renders the stamp, then moves
 * the highlight. The adapter's callback is cast to FontPickerCallback, which is the only route to
 * the activity.
 */
package stamp.ui;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

public class FontItemClickListener implements View.OnClickListener {

 public   final FontAdapter adapter;
    public final int adapterPosition;

    public FontItemClickListener(FontAdapter adapter, int adapterPosition) {
        this.adapter = adapter;
        this.adapterPosition = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        Log.e("pos", "" + adapterPosition);
        FontPicker picker = adapter.callback;
        Typeface typeface = adapter.fonts.get(adapterPosition);
        StampTextRenderer renderer = ((FontPickerCallback) picker).activity.stampEditor;
        renderer.textPaint.setTypeface(typeface);
        renderer.renderBitmap();
        // e.g. previous 0, tap row 3: selectedPosition becomes 3 and rows 0 and 3 rebind; a -1
        // position is not notified.
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = adapterPosition;
        if (previous != -1) {
            adapter.notifyItemChanged(previous);
        }
        if (adapterPosition != -1) {
            adapter.notifyItemChanged(adapterPosition);
        }
    }
}
