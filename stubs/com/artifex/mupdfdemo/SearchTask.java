/*
 * Stand-in for MuPDF's SearchTask: walks the pages from the one shown, in the given direction, until one holds
 * the text (MuPDFCore.searchPage, on OpenPDF's text extraction), and reports it.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.Toast;

public abstract class SearchTask {
    private final Context context;
    private final MuPDFCore core;
    private AsyncTask<Void, Void, SearchTaskResult> task;

    public SearchTask(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    protected abstract void onTextFound(SearchTaskResult result);

    public void stop() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public void go(final String text, final int direction, int displayPage, int searchPage) {
        stop();
        if (core == null || text.trim().length() == 0)
            return;
        final int start = searchPage == -1 ? displayPage : displayPage + direction;
        // No progress dialog is shown while this runs, unlike MuPDF's search task.
        task = new AsyncTask<Void, Void, SearchTaskResult>() {
            @Override
            protected SearchTaskResult doInBackground(Void... params) {
                for (int i = start; i >= 0 && i < core.countPages() && !isCancelled(); i += direction) {
                    RectF[] boxes = core.searchPage(i, text);
                    if (boxes.length > 0)
                        return new SearchTaskResult(text, i, boxes);
                }
                return null;
            }

            @Override
            protected void onPostExecute(SearchTaskResult result) {
                if (result != null)
                    onTextFound(result);
                else
                    Toast.makeText(context, SearchTaskResult.get() == null ? "Text not found" : "No further occurrences found", Toast.LENGTH_SHORT).show();
            }
        };
        task.execute();
    }
}
