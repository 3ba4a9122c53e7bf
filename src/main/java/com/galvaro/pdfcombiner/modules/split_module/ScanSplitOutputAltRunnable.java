/*
 * Runnable that asks Android's MediaScannerConnection to scan the single file at path as
 * application/pdf, using the owning SplitAllTask's activity as the context and passing no
 * completion callback.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import android.media.MediaScannerConnection;

public class ScanSplitOutputAltRunnable implements Runnable {

    public final NewSplitActivity.SplitAllTask owner;
    public final String path;

    public ScanSplitOutputAltRunnable(NewSplitActivity.SplitAllTask task, String path) {
        this.owner = task;
        this.path = path;
    }

    @Override
    public void run() {
        MediaScannerConnection.scanFile(owner.activity,
                new String[]{path}, new String[]{"application/pdf"}, null);
    }
}
