/*
 * Opens FilePreviewAdapter's preview dialog when the preview icon is clicked, passing the holder
 * and page text captured at bind time.
 */
package midenor;

import android.view.View;

public class PreviewDialogClickListener implements View.OnClickListener {

    public final FilePreviewAdapter adapter;
    public final FilePreviewAdapter.FilePreviewViewHolder holder;
    public final String pageText;

    public PreviewDialogClickListener(FilePreviewAdapter adapter, FilePreviewAdapter.FilePreviewViewHolder holder, String pageText) {
        this.adapter = adapter;
        this.holder = holder;
        this.pageText = pageText;
    }

    @Override
    public void onClick(View v) {
        adapter.showPreviewDialog(holder, pageText);
    }

}
