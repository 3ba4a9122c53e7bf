/*
 * Stand-in for MuPDF's MuPDFReaderView: routes touches by mode. Viewing: a tap goes to the page (an annotation
 * hit or the document area), a horizontal swipe turns the page; Selecting: a drag selects text; Drawing: a drag
 * draws an ink stroke.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Unlike MuPDF's reader view there is no pinch zoom, scrolling or fling here: only a lifted swipe
 * turns the page, by one, and only when it is wider than a fifth of the view (e.g. -300 px on a
 * 1000 px view gives the next page).
 */
public class MuPDFReaderView extends ReaderView {
    public enum Mode {Viewing, Selecting, Drawing}

    private Mode mode = Mode.Viewing;
    private float downX, downY;

    public MuPDFReaderView(Context context) {
        super(context);
    }

    public void setMode(Mode m) {
        mode = m;
    }

    public Mode getMode() {
        return mode;
    }

    public void setLinksHighlighted(boolean b) {
    }

    protected void onTapMainDocArea() {
    }

    protected void onDocMotion() {
    }

    protected void onHit(Hit item) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        MuPDFPageView page = (MuPDFPageView) getDisplayedView();
        if (page == null)
            return true;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if (mode == Mode.Drawing)
                    page.startDraw(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == Mode.Selecting)
                    page.selectText(downX, downY, x, y);
                else if (mode == Mode.Drawing)
                    page.continueDraw(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (mode != Mode.Viewing)
                    break;
                float dx = x - downX, dy = y - downY;
                if (Math.abs(dx) > getWidth() / 5f && Math.abs(dx) > Math.abs(dy)) {
                    setDisplayedViewIndex(getDisplayedViewIndex() + (dx < 0 ? 1 : -1));
                    onDocMotion();
                } else if (Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    Hit hit = page.passClickEvent(x, y);
                    if (hit == Hit.Annotation)
                        onHit(hit);
                    else
                        onTapMainDocArea();
                }
                break;
        }
        return true;
    }
}
