/*
 * Draws a stamp image from text and stampStyle: a gradient-filled rounded box sized to the text, a
 * colored border and centered text, doubled in size and handed to callback. Callers change text,
 * stampStyle or textPaint and then call renderBitmap to get a new image.
 */
package stamp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import com.artifex.mupdfdemo.R;

import callbacks.BitmapReadyListener;

public class StampTextRenderer  {

    public Paint strokePaint;
    public Paint fillPaint;
    public Paint textPaint;
    public BitmapReadyListener callback;
    /**
     * Must be set before renderBitmap; its color strings go through Color.parseColor, which throws
     * IllegalArgumentException on a format it does not know.
     */
    public StampSettings stampStyle;

    /**
     * Null or empty text falls back to "Stamp", so the box is never sized from an empty string.
     */
    public String getText() {
        if (TextUtils.isEmpty(text)) {

            return "Stamp";
        }
        return text;
    }

    public String text;

    public StampTextRenderer(Context context, BitmapReadyListener callback) {
        this.callback = callback;


        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen._1sdp));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        // 32 pixels before the final 2x scale.
        textPaint.setTextSize(32);
    }

    public final void renderBitmap() {
        strokePaint.setColor(Color.parseColor(stampStyle.borderColor));

        textPaint.setColor(Color.parseColor(stampStyle.textColor));
        Rect bounds = new Rect();
        textPaint.getTextBounds(getText(), 0, getText().length(), bounds);
        // Pads 40 per side horizontally and 20 vertically; e.g. text bounds of 100 by 24 give a
        // 180 by 64 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(bounds.width() + 80, bounds.height() + 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x00000000);

        LinearGradient linearGradient = new LinearGradient(0, 0, bitmap.getWidth(), bitmap.getHeight(), Color.parseColor(stampStyle.gradient.startColor), Color.parseColor(stampStyle.gradient.endColor), Shader.TileMode.CLAMP);
        fillPaint.setShader(linearGradient);
        // Inset by 2 so the border stroke is not clipped; the fill uses corner radius 5, the
        // border 10.
        canvas.drawRoundRect(new RectF(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2), 5, 5, fillPaint);
        canvas.drawRoundRect(new RectF(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2), 10, 10, strokePaint);
        // In the example x is (180 - 2) / 2 = 89 by integer division; y puts the middle of the
        // text between ascent and descent at the bitmap's middle.
        canvas.drawText(getText(), (bitmap.getWidth() - 2) / 2, canvas.getHeight() / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);

        // Doubling with filtering gives 360 by 128 in the example; only the scaled bitmap reaches
        // callback.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 2f), (int) (bitmap.getHeight() * 2f), true);
        callback.onBitmapReady(bitmap);
    }

}
