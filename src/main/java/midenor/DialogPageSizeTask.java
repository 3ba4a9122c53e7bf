/*
 * Fetches one page's size from FilePreviewAdapter's core off the UI thread for the preview dialog.
 * It then stores the size in the adapter's pageSizes and lays out the dialog view if that view
 * still shows the page.
 */
package midenor;

import android.graphics.PointF;

import android.os.AsyncTask;
import com.artifex.mupdfdemo.MuPDFPageView;

public class DialogPageSizeTask extends AsyncTask<Void, Void, PointF> {
    public final int page;
    public final MuPDFPageView view;
    public final FilePreviewAdapter adapter;

    public DialogPageSizeTask(FilePreviewAdapter adapter, int page, MuPDFPageView view) {
        this.adapter = adapter;
        this.page = page;
        this.view = view;

    }

    @Override
    public PointF doInBackground(Void... params) {
        // Worker thread; page is the zero-based index.
        return adapter.core.getPageSize(page);
    }

    @Override
    public void onPostExecute(PointF result) {
        super.onPostExecute(result);

        adapter.pageSizes.put(page, result);

        // Size now known, apply it if still relevant
        if (view.getPage() == page)
            view.setPage(page, result);
    }
}
