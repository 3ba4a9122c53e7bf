/*
 * Builds the final stamp bitmap from the editor's style and text. It then stores the bitmap on the
 * activity, clears the stamp list selection, refreshes the preview and closes the dialog. Paint
 * colors are parsed from the style's hex strings, and the bitmap is sized to the measured text
 * plus padding. A gradient-filled rounded rectangle with a border sits behind the centred text.
 */
package stamp.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;

public class StampConfirmClickListener implements View.OnClickListener {
    public final AddStampActivity activity;

    public StampConfirmClickListener(AddStampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Color.parseColor below throws IllegalArgumentException on a malformed style color
        // string, before the activity is touched.
        StampTextRenderer renderer = activity.stampEditor;

        // Border color
        renderer.strokePaint.setColor(Color.parseColor(renderer.stampStyle.borderColor));

        // Text color
        renderer.textPaint.setColor(Color.parseColor(renderer.stampStyle.textColor));

        // Measure text
        Rect textBounds = new Rect();
        renderer.textPaint.getTextBounds(renderer.getText(), 0, renderer.getText().length(), textBounds);

        // Prepare bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                textBounds.width() + 80, textBounds.height() + 40, Bitmap.Config.ARGB_8888
        );
        // Padding is 80 pixels across and 40 down. For example, text bounds of 200 by 50 give a
        // 280 by 90 bitmap, and both rounded rectangles span 2 to 278 across and 2 to 88 down.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);

        // Gradient for background
        LinearGradient gradient = new LinearGradient(
                0, 0, bitmap.getWidth(), bitmap.getHeight(),
                Color.parseColor(renderer.stampStyle.gradient.startColor),
                Color.parseColor(renderer.stampStyle.gradient.endColor),
                Shader.TileMode.CLAMP
        );
        // The gradient runs from the top-left to the bottom-right corner of this bitmap, so it is
        // created on each click to fit the current size.
        renderer.fillPaint.setShader(gradient);

        // Draw background and border
        canvas.drawRoundRect(
                new RectF(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2),
                5, 5,  // Rounded corners
                renderer.fillPaint);
        // The border is drawn after the fill so it sits on top; its corner radius is 10, against 5
        // for the fill.
        canvas.drawRoundRect(
                new RectF(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2),
                10, 10,  // Rounded corners
                renderer.strokePaint);

        // Draw text
        canvas.drawText(renderer.getText(), (float) ((bitmap.getWidth() - 2) / 2), (float) (canvas.getHeight() / 2) - (renderer.textPaint.descent() + renderer.textPaint.ascent()) / 2, renderer.textPaint);

        // Keep the bitmap and clear the adapter selection
        activity.stampBitmap = bitmap;
        // Saving the old position before the reset lets just that row redraw without its
        // highlight. At -1 nothing was selected, so no row is refreshed.
        int prevPosition = activity.stampAdapter.selectedPosition;
        activity.stampAdapter.selectedPosition = -1;
        if (prevPosition != -1) activity.stampAdapter.notifyItemChanged(prevPosition);
        // stampBitmap is already set when updatePreview runs.
        activity.updatePreview();
        activity.addStampDialog.dismiss();

    }
}
