/*
 * Opens the preview dialog for the tapped thumbnail through ChildPreviewAdapter.showPreviewDialog,
 * using the captured holder, page text and the adapter's callback. It then logs the page text and
 * the adapter's page count at error level.
 */
package midenor;

import android.util.Log;
import android.view.View;

public class ChildPreviewClickListener implements View.OnClickListener {

    public final ChildPreviewAdapter adapter;
    public final ChildPreviewAdapter.ChildPreviewViewHolder holder;
    public final String pageText;

    public ChildPreviewClickListener(ChildPreviewAdapter adapter, ChildPreviewAdapter.ChildPreviewViewHolder holder, String pageText) {
        this.adapter = adapter;
        this.holder = holder;
        this.pageText = pageText;
    }

    @Override
    public void onClick(View v) {
        adapter.showPreviewDialog(holder, pageText, adapter.callback);
        Log.e("in_parent", "adapter->\n" + "page_individual" + "  -> " + pageText + "\n" + "Pages_size" + " -> " + adapter.pages.size());
    }

}
