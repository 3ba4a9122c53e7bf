/*
 * Stand-in for MuPDF's MuPDFPageView. The page is not rendered: it shows as a white page of the page's shape, with
 * outlines for its annotations, the text selection, search hits and the stroke being drawn. Selection, markup,
 * ink and deletion work on the page's real words and annotations through MuPDFCore.
 */
package com.artifex.mupdfdemo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MuPDFPageView extends View implements MuPDFView {
    private final MuPDFCore core;
    private final Point parentSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int page;
    private PointF size;
    private Annotation[] annotations = new Annotation[0];
    private int selectedAnnotation = -1;
    private final List<MuPDFCore.TextWord> selection = new ArrayList<>();
    private final List<List<PointF>> arcs = new ArrayList<>();

    /**
     * The picker support and the shared bitmap are ignored here, since nothing is rendered,
     * whereas MuPDF's page view renders into the shared bitmap.
     */
    public MuPDFPageView(Context context, FilePicker.FilePickerSupport filePickerSupport, MuPDFCore core, Point parentSize, Bitmap sharedHqBm) {
        super(context);
        this.core = core;
        this.parentSize = parentSize;
    }

    public void setPage(int page, PointF size) {
        this.page = page;
        this.size = size;
        selection.clear();
        arcs.clear();
        selectedAnnotation = -1;
        annotations = core.getAnnoations(page);
        requestLayout();
        invalidate();
    }

    public void blank(int page) {
        this.page = page;
        this.size = null;
        invalidate();
    }

    public int getPage() {
        return page;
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

    private float scale() {
        return size == null || size.x <= 0 || size.y <= 0 ? 1 : Math.min(getWidth() / size.x, getHeight() / size.y);
    }

    private float left() {
        return size == null ? 0 : (getWidth() - size.x * scale()) / 2;
    }

    private float top() {
        return size == null ? 0 : (getHeight() - size.y * scale()) / 2;
    }

    private PointF toPage(float x, float y) {
        return new PointF((x - left()) / scale(), (y - top()) / scale());
    }

    private RectF toView(RectF r) {
        float s = scale();
        return new RectF(left() + r.left * s, top() + r.top * s, left() + r.right * s, top() + r.bottom * s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF sheet = size == null ? new RectF(0, 0, getWidth(), getHeight()) : toView(new RectF(0, 0, size.x, size.y));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(sheet, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(sheet, paint);
        if (size == null)
            return;
        paint.setStyle(Paint.Style.FILL);
        SearchTaskResult hit = SearchTaskResult.get();
        paint.setColor(0x66FFD600);
        if (hit != null && hit.pageNumber == page)
            for (RectF r : hit.searchBoxes)
                canvas.drawRect(toView(r), paint);
        paint.setColor(0x552196F3);
        for (RectF r : selection)
            canvas.drawRect(toView(r), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        for (int i = 0; i < annotations.length; i++) {
            paint.setColor(i == selectedAnnotation ? Color.BLUE : Color.LTGRAY);
            canvas.drawRect(toView(annotations[i]), paint);
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3 * scale());
        for (List<PointF> arc : arcs)
            for (int i = 1; i < arc.size(); i++)
                canvas.drawLine(left() + arc.get(i - 1).x * scale(), top() + arc.get(i - 1).y * scale(),
                        left() + arc.get(i).x * scale(), top() + arc.get(i).y * scale(), paint);
    }

    /**
     * Only annotations are tested, the last drawn first, so Widget is never returned; MuPDF's
     * version also checks form fields and links.
     */
    public Hit passClickEvent(float x, float y) {
        PointF p = toPage(x, y);
        selectedAnnotation = -1;
        for (int i = annotations.length - 1; i >= 0; i--)
            if (annotations[i].contains(p.x, p.y)) {
                selectedAnnotation = i;
                break;
            }
        invalidate();
        return selectedAnnotation == -1 ? Hit.Nothing : Hit.Annotation;
    }

    /**
     * This picks every word whose box meets the rectangle spanned by the two points, so a drag
     * selects a block. MuPDF's selection instead runs through the text lines from one point to the
     * other.
     */
    public void selectText(float x0, float y0, float x1, float y1) {
        PointF a = toPage(x0, y0), b = toPage(x1, y1);
        RectF area = new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
        selection.clear();
        for (MuPDFCore.TextWord w : core.textWords(page))
            if (RectF.intersects(area, w))
                selection.add(w);
        invalidate();
    }

    public void startDraw(float x, float y) {
        List<PointF> arc = new ArrayList<>();
        arc.add(toPage(x, y));
        arcs.add(arc);
        invalidate();
    }

    public void continueDraw(float x, float y) {
        if (!arcs.isEmpty()) {
            arcs.get(arcs.size() - 1).add(toPage(x, y));
            invalidate();
        }
    }

    public boolean markupSelection(Annotation.Type type) {
        if (selection.isEmpty())
            return false;
        List<RectF> lines = new ArrayList<>();
        for (RectF w : selection) {
            RectF line = null;
            for (RectF l : lines)
                if (w.top < l.bottom && w.bottom > l.top)
                    line = l;
            if (line == null)
                lines.add(new RectF(w));
            else
                line.union(w);
        }
        PointF[] quads = new PointF[lines.size() * 4];
        for (int i = 0; i < lines.size(); i++) {
            RectF l = lines.get(i);
            quads[4 * i] = new PointF(l.left, l.top);
            quads[4 * i + 1] = new PointF(l.right, l.top);
            quads[4 * i + 2] = new PointF(l.left, l.bottom);
            quads[4 * i + 3] = new PointF(l.right, l.bottom);
        }
        core.addMarkupAnnotation(page, quads, type);
        deselectText();
        annotations = core.getAnnoations(page);
        return true;
    }

    public boolean saveDraw() {
        if (arcs.isEmpty())
            return false;
        PointF[][] ink = new PointF[arcs.size()][];
        for (int i = 0; i < ink.length; i++)
            ink[i] = arcs.get(i).toArray(new PointF[0]);
        core.addInkAnnotation(page, ink);
        cancelDraw();
        annotations = core.getAnnoations(page);
        return true;
    }

    /**
     * Words are joined by single spaces, even across lines, whereas MuPDF's copy ends each line
     * with a newline.
     */
    public boolean copySelection() {
        if (selection.isEmpty())
            return false;
        StringBuilder text = new StringBuilder();
        for (MuPDFCore.TextWord w : selection)
            text.append(text.length() == 0 ? "" : " ").append(w.w);
        ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    public void deselectText() {
        selection.clear();
        invalidate();
    }

    public void cancelDraw() {
        arcs.clear();
        invalidate();
    }

    public void deselectAnnotation() {
        selectedAnnotation = -1;
        invalidate();
    }

    public boolean deleteSelectedAnnotation() {
        if (selectedAnnotation == -1)
            return false;
        core.deleteAnnotation(page, selectedAnnotation);
        deselectAnnotation();
        annotations = core.getAnnoations(page);
        return true;
    }

    /**
     * This is empty because the view holds no bitmaps; MuPDF's version releases the bitmaps it
     * rendered into.
     */
    public void releaseBitmaps() {
    }
}
