/*
 * Reads a page's size from the adapter's MuPDFCore off the UI thread. Back on the UI thread, it
 * caches the size in the adapter's pageSizes and lays out the dialog's page view with it.
 */
package midenor;

import android.graphics.PointF;
import android.os.AsyncTask;

import com.artifex.mupdfdemo.MuPDFPageView;

public class ChildDialogSizeTask extends AsyncTask<Void, Void, PointF> {
    public final int page;
    public final MuPDFPageView view;
    public final ChildPreviewAdapter adapter;

    public ChildDialogSizeTask(ChildPreviewAdapter adapter, int page, MuPDFPageView view) {
        this.adapter = adapter;
        this.page = page;
        this.view = view;

    }

    @Override
    public PointF doInBackground(Void... params) {
        // Runs on a worker thread; page is the zero-based index.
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
