/*
 * Opens the large preview dialog for one thumbnail on each click, passing the captured holder,
 * page text and the adapter's callback to ChildPreviewAdapter.showPreviewDialog.
 */
package midenor;

import android.view.View;

public class ChildDialogClickListener implements View.OnClickListener {

    public final ChildPreviewAdapter adapter;
    public final ChildPreviewAdapter.ChildPreviewViewHolder holder;
    public final String pageText;

    public ChildDialogClickListener(ChildPreviewAdapter adapter, ChildPreviewAdapter.ChildPreviewViewHolder holder, String pageText) {
        this.adapter = adapter;
        this.holder = holder;
        this.pageText = pageText;
    }

    @Override
    public void onClick(View v) {
        adapter.showPreviewDialog(holder, pageText, adapter.callback);
    }

}
