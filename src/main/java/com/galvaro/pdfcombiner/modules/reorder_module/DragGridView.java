/*
 * Lets a user reorder grid cells by dragging them. A long press snapshots the cell under the
 * finger into a bitmap, and that bitmap is then drawn over the children as the finger moves. When
 * the finger lands on another cell, the move goes to the DragListener and a pre-draw listener is
 * registered for that target. dispatchTouchEvent drives the cycle: DOWN schedules the long press,
 * MOVE cancels it past touch slop or drags, and UP or CANCEL ends the drag. A non-null dragImage
 * marks a drag in progress.
 */
package com.galvaro.pdfcombiner.modules.reorder_module;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ListAdapter;

import app.reorder.ui.GridReorderPreDrawListener;

/**
 * A grid whose cells a long press picks up and a drag moves. Each time the finger crosses into another cell the
 * move is reported to the adapter's DragListener, and the cells in between slide to their new places.
 */
public class DragGridView extends GridView {

    /**
     * Callbacks sent while dragging; setHiddenPosition gets the cell hidden under the floating
     * image, and -1 when the drag ends.
     */
    public interface DragListener {
        void moveItem(int oldPosition, int newPosition);

        void removeItem(int position);

        void setHiddenPosition(int position);
    }

    public DragListener dragListener;
    /** The position of the cell being dragged, or INVALID_POSITION. */
    public int dragPosition = INVALID_POSITION;
    public int columnCount = 1;
    /**
     * dragTo reports a move only while this is true.
     */
    public boolean animationEnd = true;

    private Bitmap dragImage;
    /**
     * dragX/dragY follow the finger, touchOffset is where inside the cell it was grabbed, and
     * downX/downY is the ACTION_DOWN point that startDrag reads.
     */
    private float dragX, dragY, touchOffsetX, touchOffsetY, downX, downY;
    /**
     * Posted on ACTION_DOWN with the long-press timeout and removed on a move past touch slop or
     * on release, so startDrag runs only for a held, still finger.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement DragListener leaves dragListener at its earlier
        // value.
        if (adapter instanceof DragListener) {
            dragListener = (DragListener) adapter;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept at least 1 so code using the column count never sees zero or a negative value.
        columnCount = Math.max(1, getNumColumns());
    }

    /**
     * Builds, but does not start, a set that animates translationX and translationY together.
     */
    public Animator createTranslationAnimator(View view, float startX, float endX, float startY, float endY) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", startX, endX),
                ObjectAnimator.ofFloat(view, "translationY", startY, endY));
        return set;
    }

    /** Moves the dragged cell to the position under (x, y) when that is another cell. */
    public void dragTo(float x, float y) {
        int target = pointToPosition((int) x, (int) y);
        // Skips points between cells, the dragged cell itself, moves while animationEnd is false,
        // and grids without a listener.
        if (target != INVALID_POSITION && target != dragPosition && animationEnd && dragListener != null) {
            dragListener.moveItem(dragPosition, target);
            dragListener.setHiddenPosition(target);
            ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new GridReorderPreDrawListener(this, observer, target));
        }
    }

    private void startDrag() {
        // Uses the down point because the long press fires while the finger has not moved.
        dragPosition = pointToPosition((int) downX, (int) downY);
        // Child views exist only for visible positions, so the adapter position is offset by the
        // first visible one; position 12 with first visible 8 is child 4.
        View cell = dragPosition == INVALID_POSITION ? null : getChildAt(dragPosition - getFirstVisiblePosition());
        // A bitmap cannot have zero width or height, so such a cell aborts the drag.
        if (cell == null || cell.getWidth() == 0 || cell.getHeight() == 0) {
            dragPosition = INVALID_POSITION;
            return;
        }
        dragImage = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(dragImage));
        // Fixes the grab point relative to the image: touched 30px right of the cell's left edge,
        // the image stays 30px left of the finger.
        touchOffsetX = downX - cell.getLeft();
        touchOffsetY = downY - cell.getTop();
        dragX = downX;
        dragY = downY;
        if (dragListener != null) {
            dragListener.setHiddenPosition(dragPosition);
        }
        invalidate();
    }

    private void stopDrag() {
        removeCallbacks(longPress);
        // Without a drag image no drag started, so only the pending long press needed cancelling.
        if (dragImage != null) {
            dragImage = null;
            dragPosition = INVALID_POSITION;
            if (dragListener != null) {
                dragListener.setHiddenPosition(-1);
            }
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, the grid takes every touch so children never see it.
        return dragImage != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragImage == null) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (Math.abs(ev.getX() - downX) > slop || Math.abs(ev.getY() - downY) > slop) {
                        removeCallbacks(longPress);
                    }
                    break;
                }
                dragX = ev.getX();
                dragY = ev.getY();
                dragTo(dragX, dragY);
                // In the top or bottom eighth of the grid, scrolls an eighth of its height over
                // 100 ms; with height 800, y below 100 scrolls up 100px and y above 700 scrolls
                // down.
                if (dragY < getHeight() / 8f) {
                    smoothScrollBy(-getHeight() / 8, 100);
                } else if (dragY > getHeight() * 7 / 8f) {
                    smoothScrollBy(getHeight() / 8, 100);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragImage != null) {
                    // Ending a drag as CANCEL keeps super from treating the lift as a click on the
                    // cell beneath.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                stopDrag();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragImage != null) {
            // Drawn after the children so the floating copy sits on top of them.
            canvas.drawBitmap(dragImage, dragX - touchOffsetX, dragY - touchOffsetY, null);
        }
    }
}
