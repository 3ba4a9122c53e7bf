package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.View;

/**
 * Stand-in for MuPDF's native page view: a blank white page of the page's proportions with a thin
 * border. The shared bitmap is not kept.
 */
public class MuPDFPageView extends View {

    public final Point parentSize;
    public int page;
    public PointF size;
    public final Paint border = new Paint();

    public MuPDFPageView(Context context, FilePicker.FilePickerSupport filePickerSupport, MuPDFCore core, Point parentSize, Bitmap sharedHqBm) {
        super(context);
        this.parentSize = parentSize;
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.LTGRAY);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page, PointF size) {
        this.page = page;
        this.size = size;
        requestLayout();
        invalidate();
    }

    public void blank(int page) {
        this.page = page;
        this.size = null;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? parentSize.x : MeasureSpec.getSize(widthMeasureSpec);
        int h = size == null ? w : (int) (w * size.y / size.x);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && h > MeasureSpec.getSize(heightMeasureSpec)) {
            h = MeasureSpec.getSize(heightMeasureSpec);
            if (size != null) w = (int) (h * size.x / size.y);
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, border);
    }
}
