/*
 * Stand-in for MuPDF's ReaderView: shows one page view of its adapter at a time, filling the view.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public class ReaderView extends ViewGroup {
    public interface ViewMapper {
        void applyToView(View view);
    }

    private Adapter adapter;
    private int current;
    private int shown = -1;

    public ReaderView(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        shown = -1;
        requestLayout();
    }

    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int i) {
        current = Math.max(0, Math.min(i, getCount() - 1));
        onMoveToChild(current);
        requestLayout();
    }

    public View getDisplayedView() {
        return shown == current ? getChildAt(0) : null;
    }

    protected void onMoveToChild(int i) {
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++)
            mapper.applyToView(getChildAt(i));
    }

    public void resetupChildren() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).invalidate();
    }

    /**
     * The reflow flag is ignored; this only lays out again and redraws the one page.
     */
    public void refresh(boolean reflow) {
        requestLayout();
        resetupChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null || getCount() == 0)
            return;
        View old = getChildAt(0);
        // Only the current page's view is ever kept, unlike MuPDF, which also holds the pages
        // beside it.
        if (shown != current || old == null) {
            View v = adapter.getView(current, old, this);
            if (v != old) {
                removeAllViewsInLayout();
                addViewInLayout(v, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            }
            shown = current;
        }
        View child = getChildAt(0);
        child.measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        child.layout(0, 0, r - l, b - t);
    }
}
