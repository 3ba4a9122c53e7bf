package app.reorder.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galvaro.pdfcombiner.modules.reorder_module.DragGridView;

/**
 * Copies an animation's running state onto the grid's animationEnd flag. A cancelled animator also
 * receives onAnimationEnd, so the flag returns to true in that case too.
 */
public class ReorderAnimatorListener extends AnimatorListenerAdapter {

    public final DragGridView gridView;

    public ReorderAnimatorListener(DragGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        gridView.animationEnd = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        gridView.animationEnd = true;
    }
}
