/*
 * Renders a 595 by 842 preview page off the UI thread: the trial drawable scaled into a 397 by 259
 * box, a fixed body paragraph, an optional page number in the bottom-right corner and a red "Demo
 * Page" header. It then hands the bitmap to listener on the UI thread. Fields set after
 * construction and before execute change the page number mode, colour, body text and its offset.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.artifex.mupdfdemo.R;

import callbacks.BitmapReadyListener;

public class TrialPagePreviewTask extends AsyncTask<Void, Void, Bitmap> {
    public Bitmap bitmap;
    public Context context;

    public int pageNumberMode;
    public int textColor;
    public String bodyText = "This image is captured by a photographer from a helicopter showing the beauty of the ground and how flourished the land is. Different shades of green and the clouds just make this image food your soul.Get lost in this beauty and feel free from your woes.";
    public int textTopOffset = 84;
    public boolean showPageNumber = true;
    public BitmapReadyListener listener;



    @Override public void onPreExecute() {
        super.onPreExecute();
    }

    @Override public Bitmap doInBackground(Void... voids) {
        int widthh = bitmap.getWidth();
        int heightt = bitmap.getHeight();

        int wid = 397;
        int hig = 259;

        int[] sizes = AppUtils.getScaledSize(widthh, heightt, wid, hig);
        bitmap = Bitmap.createScaledBitmap(bitmap, sizes[0], sizes[1], false);


        // The image is centred horizontally, and vertically within a 259-high band starting at y
        // 120: a scaled height of 200 gives y 59 and a top edge at 149, leaving about 30 px above
        // and below.
        float x = (595 - bitmap.getWidth()) / 2f;
        int y = 259 - bitmap.getHeight();
        Bitmap resultingImage = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultingImage);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawPaint(paint);
        canvas.drawBitmap(bitmap, x , y/2 + 120 , null);

        TextPaint paint1 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(24);
        canvas.save();
        // The paragraph starts 20 px from the left and textTopOffset + 417 px down (501 by
        // default), and wraps at 555 px, which leaves a matching 20 px right margin.
        canvas.translate(20,textTopOffset+417);

        StaticLayout textLayout = null;
        String projects = bodyText;
        textLayout = new StaticLayout(projects, paint1, 555, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        textLayout.draw(canvas);
        canvas.restore();

        if (showPageNumber) {
            Paint paint_id = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint_id.setColor(textColor);
            paint_id.setTextSize(15);
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "helevetica_bold.ttf");
            paint_id.setTypeface(tf);
            Rect textBounds_id = new Rect();

            String pageText="";
            // Modes 0, 1 and 2 give the three page-number formats; any other value leaves the text
            // empty, so nothing visible is drawn.
            if(pageNumberMode==0) {
                pageText ="Page 1 of 1";
            }else   if (pageNumberMode==1) {
                pageText ="1 of 1";
            }else if (pageNumberMode==2) { pageText ="1";}



            paint_id.getTextBounds(pageText, 0, pageText.length(), textBounds_id);
            paint_id.setTextAlign(Paint.Align.CENTER);
            float x_id = textBounds_id.width();
            float y_idd = textBounds_id.height();
            // With centre alignment this puts the text's right edge 15 px from the page edge: an
            // 80 px wide label is centred at 540 and spans 500 to 580.
            float XPOS = 595 - x_id / 2 - 15;
            float YPOS = 842 - y_idd - 10;

            Log.e("in_addpage", "demo_width " + 595 + " demo_height " + 842);

            canvas.drawText(pageText, XPOS, YPOS, paint_id);

        }


        int textSize_id=  context.getResources().getDimensionPixelSize(R.dimen._10ssp);
        Paint paint_dem = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_dem.setColor(Color.RED);

        paint_dem.setStyle(Paint.Style.FILL_AND_STROKE);
        paint_dem.setTextSize(textSize_id);
        paint_dem.setTextAlign(Paint.Align.CENTER);

        Rect textBounds_dem = new Rect();
        paint_dem.getTextBounds("Demo Page", 0, 9, textBounds_dem);

        String demoPage="Demo Page";
        // Centred at x 297, about half the page width, with the top of the text roughly 20 px
        // below the page top.
        canvas.drawText(demoPage, 297, 20+textBounds_dem.height(), paint_dem);

        return resultingImage;
    }

    /**
     * Runs on the UI thread; listener must be set before execute, or this call throws.
     */
    @Override public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        listener.onBitmapReady(bitmap);

    }

    public TrialPagePreviewTask(Context context) {
        this.context = context;
        bitmap = BitmapFactory.decodeResource(context.getResources(), com.galvaro.pdfcombiner.R.drawable.trial);
        textColor=Color.BLACK;
    }



}
