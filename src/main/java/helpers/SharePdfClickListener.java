/*
 * Builds a content URI for the file at the result screen's current_file through FileProvider and
 * offers it to other apps in a share chooser, typed as a PDF.
 */
package helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

import java.io.File;

/** Shares the result screen's current file through the app's FileProvider. */
public class SharePdfClickListener implements View.OnClickListener {
    public final PDFThumbnailActivity activity;

    public SharePdfClickListener(PDFThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The authority is the package name plus .provider; getUriForFile throws
        // IllegalArgumentException unless a provider with that authority covers the file's
        // directory.
        Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(activity.current_file));
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("application/pdf");
        sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Without this flag the receiving app could not read the content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(sendIntent, "Share using"));
    }
}
