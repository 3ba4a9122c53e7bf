/*
 * Renders a 595 by 842 white preview page off the main thread: a scaled sample picture, a wrapped
 * paragraph, a red "Demo Page" heading and the stamp bitmap placed by drawAligned. The bitmap and
 * callback fields must be assigned before execute, since doInBackground draws bitmap and
 * onPostExecute hands the finished page to callback on the main thread. underContent decides
 * layering: true draws the stamp first so the page content covers it, false draws it last, on top
 * of everything.
 */
package stamp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.pdf.AppUtils;

import com.artifex.mupdfdemo.R;

import callbacks.BitmapReadyListener;

public class DemoPagePreviewTask extends AsyncTask<Void, Void, Bitmap> {
    public boolean underContent = true;
    public Bitmap image;
    public String sampleText = "This image is captured by a photographer from a helicopter " +
            "showing the beauty of the ground and how flourished the land is." +
            " Different shades of green and the clouds just make this image food your soul." +
            "Get lost in this beauty and feel free from your woes.";
    public BitmapReadyListener callback;
    /**
     * Extra vertical shift of the paragraph; with 84 its top sits at 84 + 417 = 501.
     */
    public int offset = 84;
    /**
     * Must be "Top", "Middle" or "Bottom"; any other value also skips the nested horizontal
     * switch, so the stamp lands at 0, 0.
     */
    public String verticalAlign = "Middle";
    /**
     * Must be "Start", "Center" or "End"; any other value leaves x at 0 while y still follows
     * verticalAlign.
     */
    public String horizontalAlign = "Center";
    public Bitmap bitmap;
    public Context context;

    /**
     * Keeps a 20 margin from the chosen edge or centers on the page; e.g. Middle and Center with a
     * 100 by 60 bitmap give x = 297.5 - 50 = 247.5 and y = 421 - 30 = 391.
     */
    public void drawAligned(Bitmap bitmap, Canvas canvas) {
        float x = 0;
        float y = 0;

        switch (verticalAlign) {
            case "Top":
                y = 20f;
                switch (horizontalAlign) {
                    case "Start":
                        x = 20f;
                        break;
                    case "Center":
                        x = (595 / 2f) - (bitmap.getWidth() / 2f);
                        break;
                    case "End":
                        x = 595 - bitmap.getWidth() - 20f;
                        break;
                    default:
                        break;
                }
                break;
            case "Middle":
                y = (842 / 2f) - (bitmap.getHeight() / 2f);
                switch (horizontalAlign) {
                    case "Start":
                        x = 20f;
                        break;
                    case "Center":
                        x = (595 / 2f) - (bitmap.getWidth() / 2f);
                        break;
                    case "End":
                        x = 595 - bitmap.getWidth() - 20f;
                        break;
                    default:
                        break;
                }
                break;
            case "Bottom":
                // Example: a height of 60 gives y = 842 - 60 - 20 = 762.
                y = 842 - (bitmap.getHeight()) - 20f;
                switch (horizontalAlign) {
                    case "Start":
                        x = 20f;
                        break;
                    case "Center":
                        x = (595 / 2f) - (bitmap.getWidth() / 2f);
                        break;
                    case "End":
                        x = 595 - bitmap.getWidth() - 20f;
                        break;
                    default:
                        break;
                }
                break;
        }

        canvas.drawBitmap(bitmap, x, y, null);
    }

    @Override
    public Bitmap doInBackground(Void... voids) {
        // Fits the sample picture to a 397 by 259 box through AppUtils.getScaledSize and replaces
        // the image field with the scaled copy.
        int[] size = AppUtils.getScaledSize(image.getWidth(), image.getHeight(), 397, 259);
        image = Bitmap.createScaledBitmap(image, size[0], size[1], false);

        // New page bitmap, painted white by drawPaint before anything is drawn on it.
        Bitmap sample = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sample);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawPaint(paint);
        if (underContent)
            drawAligned(bitmap, canvas);
        // Centered horizontally; the vertical term uses integer division, e.g. height 200 gives
        // (259 - 200) / 2 = 29, plus 120 = 149.
        canvas.drawBitmap(image, (595 - image.getWidth()) / 2f, (259 - image.getHeight()) / 2 + 120, null);

        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setColor(Color.BLACK);
        tp.setTextSize(24);
        // init StaticLayout for text
        StaticLayout textLayout = new StaticLayout(
                sampleText, tp, 555, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        // The layout wraps at 555, the page width less 20 per side, matching the translate x of
        // 20; save and restore keep the translate from moving the heading drawn next.
        canvas.save();
        canvas.translate(20, offset + (259 + 158));
        textLayout.draw(canvas);
        canvas.restore();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.RED);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._10ssp));
        textPaint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        textPaint.getTextBounds("Demo Page", 0, "Demo Page".length(), bounds);
        // 595 / 2 is integer division, so the centered heading anchors at x 297, with its baseline
        // 20 below the measured text height.
        canvas.drawText("Demo Page", 595 / 2, bounds.height() + 20, textPaint);
        if (!underContent)
            drawAligned(bitmap, canvas);
        return sample;
    }

    /**
     * Runs on the main thread after doInBackground and passes the finished page to callback, which
     * must not be null.
     */
    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        callback.onBitmapReady(bitmap);
    }

    public DemoPagePreviewTask(Context context) {
        this.context = context;
        // Loads the sample picture that doInBackground later scales.
        image = BitmapFactory.decodeResource(context.getResources(), com.galvaro.pdfcombiner.R.drawable.trial);
        context.getResources().getColor(com.galvaro.pdfcombiner.R.color.colorPrimary);

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
