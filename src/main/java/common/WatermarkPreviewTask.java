/*
 * Subclasses WatermarkTask without adding anything, only forwarding the context, so it behaves
 * exactly like its parent.
 */
package common;

import android.content.Context;

import app.pdf.WatermarkTask;

/** The watermark preview page, under the name the watermark screen uses. */
public class WatermarkPreviewTask extends WatermarkTask {
    public WatermarkPreviewTask(Context context) {
        super(context);
    }
}
