/*
 * Starts the preview activity for the result screen's current file, passing its path and password
 * as extras; the result screen stays on the back stack underneath.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.activities.PreviewActivity;

import app.pdf.AppUtils;

/** "View PDF": opens the result screen's current file in the preview, with its password; back returns here. */
public class ViewPdfClickListener implements View.OnClickListener {
    public final PDFThumbnailActivity activity;

    public ViewPdfClickListener(PDFThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(AppUtils.EXTRA_FILE_PATH, activity.current_file);
        // A null password is sent as an empty string, so the preview never receives a null
        // password extra.
        intent.putExtra(AppUtils.EXTRA_PASSWORD, activity.entered_password == null ? "" : activity.entered_password);
        activity.startActivity(intent);
    }
}
