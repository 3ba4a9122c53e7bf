/*
 * Renders the same 595 by 842 preview page as the trial preview (scaled image, paragraph and red
 * header) and adds a watermark text either beneath that content or on top of it, depending on
 * underContent. The watermark is either one rotated copy placed by verticalAlign and
 * horizontalAlign through drawRotatedText, or a rotated grid covering the page through
 * drawTiledText; both use angle, textSize, color and typeface. Configure the public fields before
 * execute; onPostExecute passes the finished bitmap to listener.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.artifex.mupdfdemo.R;

import app.fonts.FontLoader;
import callbacks.BitmapReadyListener;

public class WatermarkTask extends AsyncTask<Void, Void, Bitmap> {
    public Bitmap bitmap;
    public Context context;

    public Typeface typeface;


    public String watermarkText;
    /**
     * With underContent true the watermark is painted first, so the image, text and header cover
     * it. With false it is painted last, over everything.
     */
    public boolean enabled=true, underContent=true;
    /**
     * Accepts "Top", "Middle" or "Bottom"; horizontalAlign accepts "Start", "Center" or "End". Any
     * other vertical value leaves both offsets at 0, and an unknown horizontal value leaves x at
     * 0.
     */
    public String verticalAlign="Middle";
    public String horizontalAlign="Center";
    /**
     * In degrees; both drawing paths turn the text counter-clockwise by this amount.
     */
    public int angle=45;
    public int textSize=30;
    /**
     * Chooses the repeated grid of drawTiledText over the single copy of drawRotatedText.
     */
    public boolean tiled=true;
    public int color= Color.parseColor("#D3D3D3");
    public BitmapReadyListener listener;

    public String bodyText="This image is captured by a photographer from a helicopter showing the beauty of the ground and how flourished the land is. Different shades of green and the clouds just make this image food your soul.Get lost in this beauty and feel free from your woes.";
    public int textTopOffset = 84;



    @Override public void onPreExecute() {
        super.onPreExecute();
    }

    @Override public Bitmap doInBackground(Void... voids) {
        int widthh = bitmap.getWidth();
        int heightt = bitmap.getHeight();

        int wid = 397;
        int hig = 259;

        int[] sizes = AppUtils.getScaledSize(widthh, heightt, wid, hig);
        // Scaled to fit the 397 by 259 box by AppUtils.getScaledSize; the image then sits centred
        // in the band from y 120, as on the preview without a watermark.
        bitmap = Bitmap.createScaledBitmap(bitmap, sizes[0], sizes[1], false);
        Log.e("front", bitmap.getWidth()+","+bitmap.getHeight());



        float x = (595 - bitmap.getWidth()) / 2f;
        int y = 259 - bitmap.getHeight();
        Bitmap resultingImage = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultingImage);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawPaint(paint);

        // The watermark is skipped entirely when it is disabled or the text is null or empty, so
        // the drawing methods are never reached with empty text.
        if(enabled && !TextUtils.isEmpty(watermarkText)) {
            if (underContent) {
                if (tiled) {
                    drawTiledText(canvas, watermarkText);
                } else {
                    drawRotatedText(canvas, watermarkText);
                }
            }
        }
        canvas.drawBitmap(bitmap, x , y/2 + 120 , null);

        TextPaint paint1 = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint1.setColor(Color.BLACK);
        paint1.setTextSize(24);
        canvas.save();
        canvas.translate(20,textTopOffset+417);

        StaticLayout textLayout = null;
        String projects = bodyText;
        textLayout = new StaticLayout(projects, paint1, 555, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        textLayout.draw(canvas);
        canvas.restore();



        int textSize_id=  context.getResources().getDimensionPixelSize(R.dimen._10ssp);
        Paint paint_dem = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_dem.setColor(Color.RED);

        paint_dem.setStyle(Paint.Style.FILL_AND_STROKE);
        paint_dem.setTextSize(textSize_id);
        paint_dem.setTextAlign(Paint.Align.CENTER);

        Rect textBounds_dem = new Rect();
        paint_dem.getTextBounds("Demo Page", 0, 9, textBounds_dem);

        String demoPage="Demo Page";
        canvas.drawText(demoPage, 297, 20+textBounds_dem.height(), paint_dem);

        // The second pass, for underContent false, runs after the header so nothing covers the
        // watermark.
        if(enabled && !TextUtils.isEmpty(watermarkText))
            if(!underContent) {
                if (tiled) {
                    drawTiledText(canvas, watermarkText);
                } else {
                    drawRotatedText(canvas, watermarkText);
                }
            }



        return resultingImage;
    }


    /**
     * Draws the text once into a bitmap the size of its bounds, rotates that bitmap and draws it
     * at the aligned spot; the rotated bitmap grows to the rotated bounding box.
     */
    public final void drawRotatedText(Canvas canvas, String text) {
        int degrees=angle;
        // Create a Paint object for drawing the text
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);


        // Measure the text bounds
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.setTextAlign(Paint.Align.CENTER);

        int textWidth = textBounds.width() ;
        int textHeight = textBounds.height() ;

        double angleRadians = Math.toRadians(degrees);
        // The source bitmap is exactly as large as the text bounds, at least 1 px, so text of
        // spaces alone (zero-width bounds) still gives a bitmap.
        Bitmap rotatedBitmap = Bitmap.createBitmap(Math.max(1, textWidth),
                Math.max(1, textHeight), Bitmap.Config.ARGB_8888);

        Canvas rotatedCanvas = new Canvas(rotatedBitmap);



        // Draws the watermarkText field, not the text argument; both callers pass that field. The
        // baseline at -top puts the bounds' top at 0, so the ascent and descent fit the bitmap.
        rotatedCanvas.drawText(watermarkText, textWidth / 2f, -textBounds.top, paint);
        // Calculate the height and width of the rotated text
        float rotatedTextHeight = (float)
                (Math.abs(Math.cos(angleRadians)) * textHeight
                        + Math.abs(Math.sin(angleRadians) * textWidth)
                );
        // These are the sizes of the rotated copy of the source bitmap, so they place it whole.
        float rotatedTextWidth = (float)
                (Math.abs(Math.cos(angleRadians)) * textWidth
                        + Math.abs(Math.sin(angleRadians) * textHeight)
                );

        // Position the rotated text according to the alignment

        float y_=0,x_=0;
        // Worked example: at 45 degrees with 200 by 30 text bounds, both rotated sizes are about
        // 0.707 × 230 ≈ 162.6, so Middle gives y 339.7 and Center gives x 216.2. Bottom keeps 40
        // px clear of the page edge, while Top sits at 0.
        switch (verticalAlign){
            case "Top":
                y_ =0;
                break;
            case "Bottom":
                y_=842-rotatedTextHeight-40;
                break;
            case "Middle":
                y_=(842-rotatedTextHeight)/2;
                break;
        }

        // The horizontal choice is the same under every vertical case: Start at 0, Center halfway,
        // End flush with the right edge.
        switch (verticalAlign){
            case "Top":
                switch (horizontalAlign){
                    case "Center":
                        x_=(595 - rotatedTextWidth ) / 2;
                        break;
                    case "Start":
                        x_=0;
                        break;
                    case "End":
                        x_=595-rotatedTextWidth;
                        break;
                }
                break;
            case "Bottom":
                switch (horizontalAlign){
                    case "Center":
                        x_=(595 - rotatedTextWidth ) / 2;
                        break;
                    case "Start":
                        x_=0;
                        break;
                    case "End":
                        x_=595-rotatedTextWidth;
                        break;
                }
                break;
            case "Middle":
                switch (horizontalAlign){
                    case "Center":
                        x_=(595 - rotatedTextWidth ) / 2;
                        break;
                    case "Start":
                        x_=(0);
                        break;
                    case "End":
                        x_=595-rotatedTextWidth;
                        break;
                }
                break;
        }


        Matrix matrix = new Matrix();
        Log.e("in_rotate","angle "+angle);
        // Turned counter-clockwise, as in the PDF. The copy is sized to the rotated bounds, and
        // x_, y_ place its top-left corner.
        matrix.postRotate(-degrees);

        // Creating the copy through the matrix yields a bitmap enlarged to the rotated bounds, so
        // the source can be recycled straight after.
        Bitmap rotatedBitmapp = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(),
                rotatedBitmap.getHeight(), matrix, false);
        rotatedBitmap.recycle();
        canvas.drawBitmap(rotatedBitmapp, x_, y_, null);

    }
    /**
     * Fills a transparent page-sized bitmap with a grid of the text, drawn through a canvas turned
     * counter-clockwise about the page centre, then draws that bitmap over the page in one step.
     */
    public final void drawTiledText(Canvas canvas, String watermarkText) {

        Bitmap resizedBitmap = Bitmap.createBitmap(595, 842, Bitmap.Config.ARGB_8888);

        Canvas canvas_tile = new Canvas(resizedBitmap);
        canvas_tile.rotate(angle*-1, canvas_tile.getWidth()/2, canvas_tile.getHeight()/2);

        Paint paint_tile=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint_tile.setColor(color);

        paint_tile.setTextSize(textSize);
        paint_tile.setTypeface(typeface);
        Rect textBounds_id = new Rect();
        paint_tile.getTextBounds(watermarkText, 0, watermarkText.length(), textBounds_id);
        paint_tile.setTextAlign(Paint.Align.CENTER);


         // Each cell is the text bounds plus 30 px of padding on every side: 120 by 22 bounds give
         // steps of 180 across and 82 down.
         int textWidth_tile = textBounds_id.width()+30*2 ;
         int textHeight_tile = textBounds_id.height()+30*2 ;

        // The grid itself is laid out unrotated, so cos is 1 and sin is 0: x steps by the cell
        // width, and y steps by the cell height and starts at 0.
        double angleRadians = Math.toRadians(0);
        float angleCos = (float) Math.cos(angleRadians);
        float angleSin = (float) Math.sin(angleRadians);


        // The grid reaches past the page on both sides, from -150 to width + 250, so that once
        // turned the text still reaches the page corners. Even empty bounds give 60 px steps, so
        // the loops always end.
        for (float x = -150; x < canvas_tile.getWidth()+250; x += textWidth_tile * angleCos + textHeight_tile * angleSin) {
            for (float y = -170*angleSin; y < canvas_tile.getHeight()+100; y += textWidth_tile * angleSin + textHeight_tile * angleCos) {
                canvas_tile.drawText(watermarkText, x, y , paint_tile);
            }
        }
        canvas_tile.rotate(angle, canvas_tile.getWidth()/2, canvas_tile.getHeight()/2);
        canvas.drawBitmap(resizedBitmap, 0, 0 ,null);

    }



    /**
     * Called on the UI thread with the finished page; listener must be set before execute.
     */
    @Override public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        listener.onBitmapReady(bitmap);

    }

    /**
     * Loads the trial drawable as the source image and the notosans_medium font resource as the
     * watermark typeface; every other setting keeps its field default.
     */
    public WatermarkTask(Context context) {
        this.context = context;
        bitmap = BitmapFactory.decodeResource(context.getResources(), com.galvaro.pdfcombiner.R.drawable.trial);
        typeface= FontLoader.loadFont(context, com.galvaro.pdfcombiner.R.font.notosans_medium);
    }

}
