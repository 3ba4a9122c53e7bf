/*
 * Fetches a page size from the adapter's MuPDFCore on a worker thread. On the UI thread it caches
 * the size in pageSizes and applies it to the thumbnail view only while that view still shows the
 * same page.
 */
package midenor;

import android.graphics.PointF;
import android.os.AsyncTask;

import com.artifex.mupdfdemo.MuPDFPageView;

public class ChildThumbSizeTask extends AsyncTask<Void, Void, PointF> {
    public final int page;
    public final MuPDFPageView view;
    public final ChildPreviewAdapter adapter;

    public ChildThumbSizeTask(ChildPreviewAdapter adapter,int page, MuPDFPageView view) {
        this.adapter = adapter;
        this.page = page;
        this.view = view;

    }

    @Override
    public PointF doInBackground(Void... params) {
        // Worker thread; page is zero-based.
        return adapter.core.getPageSize(page);
    }

    @Override
    public void onPostExecute(PointF result) {
        super.onPostExecute(result);
        adapter.pageSizes.put(page, result);

        if (view.getPage() == page)
            view.setPage(page, result);
    }
}
