/*
 * Animates the cells of a DragGridView so they shift by one slot when a dragged item moves from
 * the grid's dragPosition to a new position. The listener runs once, just before the next draw. It
 * builds one translation animator for each cell between the two positions, plays them together as
 * one set, and then stores the target in dragPosition. ReorderAnimatorListener reports whether
 * that set is still running through the grid's animationEnd flag.
 */
package app.reorder.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galvaro.pdfcombiner.modules.reorder_module.DragGridView;

import java.util.LinkedList;

public class GridReorderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final DragGridView gridView;
    public final ViewTreeObserver observer;
    public final int newPosition;

    public GridReorderPreDrawListener(DragGridView grid, ViewTreeObserver obs, int targetPosition) {
        this.gridView = grid;
        this.observer = obs;
        this.newPosition = targetPosition;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed first so it acts for a single frame. If it stayed registered, it
        // would rebuild and restart the animation before every draw.
        observer.removeOnPreDrawListener(this);

        DragGridView grid = gridView;
        int firstPosition = grid.dragPosition;
        int targetPosition = newPosition;

        // Equal positions take the backward branch, whose loop runs zero times, so an empty set is
        // started and dragPosition stays the same value.
        boolean movingForward = targetPosition > firstPosition;

        LinkedList<Animator> animations = new LinkedList<>();

        // Items crossing a row boundary slide in from the opposite end of the neighbouring row
        if (movingForward) {
            for (int pos = firstPosition; pos < targetPosition; pos++) {
                // Converts an adapter position to a child index by subtracting the first visible
                // position, because only on-screen cells exist as children.
                View view = grid.getChildAt(pos - grid.getFirstVisiblePosition());

                // A cell outside the visible range has no child view. In that case the animators
                // built so far are dropped and never start, but dragPosition still moves to the
                // target.
                if (null == view) {
                    grid.dragPosition = targetPosition;
                    return true;
                }

                // This marks the last cell of a row. With columnCount 3, width 100 and height 150,
                // pos 2 gives (2+1)%3 == 0 and gets an x offset of -200 and a y offset of 150.
                // Other cells get a single width.
                if ((pos + 1) % grid.columnCount == 0) {
                    animations.add(grid.createTranslationAnimator(
                            view,
                            -view.getWidth() * (grid.columnCount - 1),
                            0,
                            view.getHeight(),
                            0
                    ));
                } else {
                    animations.add(grid.createTranslationAnimator(
                            view,
                            view.getWidth(),
                            0,
                            0,
                            0
                    ));
                }
            }
        } else {
            for (int pos = firstPosition; pos > targetPosition; pos--) {
                View view = grid.getChildAt(pos - grid.getFirstVisiblePosition());

                if (null == view) {
                    grid.dragPosition = targetPosition;
                    return true;
                }

                // For non-negative pos this equals pos % columnCount, so it marks the first cell
                // of a row. With columnCount 3, positions 0, 3 and 6 get +2 widths in x and -1
                // height in y.
                if ((pos + grid.columnCount) % grid.columnCount == 0) {
                    animations.add(grid.createTranslationAnimator(
                            view,
                            view.getWidth() * (grid.columnCount - 1),
                            0,
                            -view.getHeight(),
                            0
                    ));
                } else {
                    animations.add(grid.createTranslationAnimator(
                            view,
                            -view.getWidth(),
                            0,
                            0,
                            0
                    ));
                }
            }
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animations);
        set.setDuration(300);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener sets the grid's animationEnd to false when the set starts and back to true
        // when it ends.
        set.addListener(new ReorderAnimatorListener(grid));
        set.start();

        // This is updated right after start, not at animation end, so it already names the target
        // while the cells are still moving.
        grid.dragPosition = targetPosition;
        return true;
    }
}
