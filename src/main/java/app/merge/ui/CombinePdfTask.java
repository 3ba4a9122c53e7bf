/*
 * Merges the PDFs in items into a single file at outputPath on a background thread, then hands the
 * result to the merge activity. doInBackground appends each file's document in list order, deletes
 * the output if the task was cancelled, and asks the media scanner to index the path. Errors are
 * not returned but recorded by clearing activity.enabled, which onPostExecute reads to pick
 * between showing the merged file, after an interstitial ad when one is loaded, or a failure toast
 * followed by back navigation.
 */
package app.merge.ui;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import com.lowagie.text.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import model.MergeFileInfo;
import pdfdoc.PageCounter;
import pdf.PdfCopier;
import pdf.PdfFileCopier;

public class CombinePdfTask extends AsyncTask<ArrayList<MergeFileInfo>, Void, ArrayList<MergeFileInfo>> {
    public final String outputPath;
    public final ArrayList<MergeFileInfo> items;
    public final NewMergePDFActivity activity;

    public CombinePdfTask(NewMergePDFActivity activity, String path, ArrayList<MergeFileInfo> items) {
        this.activity = activity;
        this.outputPath = path;
        this.items = items;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public ArrayList<MergeFileInfo> doInBackground(ArrayList<MergeFileInfo>... params) {
        FileOutputStream out = null;
        try {
            Document copy = new Document();
            PdfCopier writer = new PdfFileCopier(copy, out = new FileOutputStream(outputPath));
            copy.open();
            // Cancellation is checked before each file, so a cancel stops the loop between files,
            // not partway through one.
            for (int i = 0; i < items.size() && !isCancelled(); i++) {
                PageCounter inner = null;
                try {
                    inner = new PageCounter(items.get(i).path, null);
                    writer.addDocument(inner);
                    inner.close();
                } catch (Exception e) {
                    Log.e(activity.mergeProcessName, "exception_1st  " + e);
                    e.printStackTrace();
                    activity.enabled = false;
                    if (inner != null) inner.close();
                }
            }
            copy.close();
            // A cancelled run leaves a partial file, so it is deleted after the document is
            // closed.
            if(isCancelled())
            {
                File f=new File(outputPath);
                f.delete();
            }
        } catch (Exception e) {
            Log.e(activity.mergeProcessName, "exception_while_copy  " + e);
            // The output couldn't be written in full, so the run is reported as failed.
            activity.enabled = false;
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }

        // Runs after success, failure and cancel alike, so the scanner is told about the path in
        // every case.
        try {
            MediaScannerConnection.scanFile(activity, new String[]{outputPath}, new String[]{"application/pdf"}, null);
        } catch (Exception e) {
            Log.e(activity.mergeProcessName, " Exception_2nd " + e.getMessage());

        }

        return null;
    }

    @Override
    public void onPostExecute(ArrayList<MergeFileInfo> listItem) {
        super.onPostExecute(listItem);

        // The shared selection is cleared whether or not the merge succeeded.
        if(NewMergePDFActivity.selectedFiles!=null) NewMergePDFActivity.selectedFiles.clear();
        if(NewMergePDFActivity.selectedPaths!=null) NewMergePDFActivity.selectedPaths.clear();

        if (activity.enabled) {
                if (NewMergePDFActivity.exportDialog != null)
                    NewMergePDFActivity.exportDialog.dismiss();

            AdManagerInterstitialAd ad = activity.interstitialAd;
            if (ad != null)
            {
                ad.show(activity);
                // The callback opens the merged file once the ad is dismissed or fails to show.
                activity.interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(activity,outputPath));
                 }
            else
                NewMergePDFActivity.showMergedFile(activity,outputPath);
        } else {
            if (NewMergePDFActivity.exportDialog != null)
                NewMergePDFActivity.exportDialog.dismiss();
            Toast.makeText(activity, "Combining PDF failed", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        }
    }


}
