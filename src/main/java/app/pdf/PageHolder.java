package app.pdf;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import app.merge.ui.SelectionAdapter;
import ui.FileSelectionView;

public class PageHolder extends ItemTouchHelper.Callback {
    public FileSelectionView page;
    public PageHolder(FileSelectionView v) {
        // Holds the page view given at construction; callers read it through page.
        page = v;
    }

    /**
     * Rows are dragged up or down (long press); nothing is swiped.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /**
     * Swaps the two files in the selection list itself, so the merge follows the new order.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        SelectionAdapter adapter = (SelectionAdapter) recyclerView.getAdapter();
        Collections.swap(adapter.items, from.getAdapterPosition(), to.getAdapterPosition());
        adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
