/*
 * Opens FilePreviewAdapter's preview dialog for the tapped page area with the captured holder and
 * page text. It then logs that page text and the size of the adapter's files list at error level.
 */
package midenor;

import android.util.Log;
import android.view.View;

public class PreviewClickListener implements View.OnClickListener {

    public final FilePreviewAdapter adapter;
    public final FilePreviewAdapter.FilePreviewViewHolder holder;
    public final String pageText;

    public PreviewClickListener(FilePreviewAdapter adapter, FilePreviewAdapter.FilePreviewViewHolder holder, String pageText) {
        this.adapter = adapter;
        this.holder = holder;
        this.pageText = pageText;
    }

    @Override
    public void onClick(View v) {
        adapter.showPreviewDialog(holder, pageText);
        Log.e("in_parent", "adapter->\n" + "page_individual" + "  -> " + pageText + "\n" + "Pages_size" + " -> " + adapter.files.size());
    }

}
