/*
 * Splits one PDF into several. onCreate counts the pages with PdfReader and wires the panels. The
 * fixed or custom panel then fills splitJobs (FileEntry holding LongRange spans) together with the
 * matching names in splitFileNames. With preview set, the jobs are listed through an adapter that
 * uses the MuPDFCore opened by PreviewTask. Otherwise SplitAllTask copies each job's pages with
 * PdfCopy into a new folder and opens the results in PDFThumbnailActivity. parseRanges also fills
 * selectedPages as a side effect, which the per-page split reads.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.FilePicker;
import com.artifex.mupdfdemo.MuPDFCore;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;
import com.skydoves.balloon.Balloon;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.addpage.callbacks.FileSizeCalc;
import app.pdf.AppUtils;
import app.vallabex.ClickHandler;
import midenor.BackButtonListener;
import midenor.CancelExitListener;
import midenor.CategoryAdapter;
import midenor.ClearAndResetListener;
import midenor.DismissDialogListener;
import midenor.FileEntry;
import midenor.InterstitialAdLoadCallback;
import midenor.LongRange;
import midenor.PreviewCallback;
import midenor.ResetViewsListener;
import midenor.ShowCustomBalloonListener;
import midenor.ShowFixBalloonListener;
import midenor.SplitCategoryAdapter;
import midenor.ToggleCheckboxListener;

/**
 * Splits a PDF into several files: every N pages (fixed range), one file per custom range, or one
 * file per listed page; the last two can merge everything into one file. Pages are previewed
 * before the files are written.
 */
public class NewSplitActivity extends AppCompatActivity implements FilePicker.FilePickerSupport {

    public LinearLayout backButton, doneButton, fixRangeLayout, customRangeLayout, mergeAllLayout;
    public TextView fileNameText, dateText, sizeText, pagesText, fixRangeText, customRangeText, previewText;
    public TextView rangesModeText, pagesModeText, fixPreviewButton, customPreviewButton;
    public View fixRangeTab, customRangeTab, fixSelectionLayout, customSelectionLayout;
    public EditText fixRangeInput, customRangeInput;
    public ImageView customHelpView, fixHelpView, mergeAllCheck;
    public RecyclerView fileList;
    public ProgressBar progressBar;
    public CategoryAdapter thumbnailAdapter;
    public SplitCategoryAdapter customAdapter;
    public Balloon.Builder customTooltip, fixTooltip;
    public Typeface mediumTypeface, semiboldTypeface;
    public Dialog backPressDialog, progressDialog;

    /**
     * splitJobs and splitFileNames stay index-aligned: addJob appends to both, and SplitAllTask
     * names output i with splitFileNames.get(i).
     */
    public ArrayList<FileEntry> splitJobs = new ArrayList<>();
    public ArrayList<String> splitFileNames = new ArrayList<>();
    /**
     * Every page parseRanges accepted, in input order, repeated where ranges overlap.
     */
    public ArrayList<Long> selectedPages = new ArrayList<>();
    /**
     * Filled by SplitAllTask as each file is written; ending shorter than splitJobs means a write
     * failed.
     */
    public ArrayList<String> outputPaths = new ArrayList<>();

    public AdManagerInterstitialAd interstitialAd;
    public PreviewTask previewTask;
    public final SplitActivityCallback previewCallback = new SplitActivityCallback();
    /**
     * Opened on first use by PreviewTask and reused by later previews.
     */
    public MuPDFCore core;
    public String inputPath, password, baseName;
    public int pageCount;
    /**
     * In the custom panel: true splits by ranges, false by individual pages.
     */
    public boolean customRangeMode = true;
    /**
     * With exitConfirmed true, the next back press leaves without asking; onBackPressed clears it
     * before leaving.
     */
    public boolean mergeAllSelected, exitConfirmed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsplit);
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        fileNameText = findViewById(R.id.fileName);
        dateText = findViewById(R.id.date);
        sizeText = findViewById(R.id.size);
        pagesText = findViewById(R.id.numberOfPages);
        fixRangeTab = findViewById(R.id.view_fixrange);
        customRangeTab = findViewById(R.id.view_customrange);
        fixRangeText = findViewById(R.id.tv_fixrange);
        customRangeText = findViewById(R.id.tv_customrange);
        fixSelectionLayout = findViewById(R.id.ll_fixselection);
        customSelectionLayout = findViewById(R.id.ll_customselection);
        fixRangeLayout = findViewById(R.id.ll_fixrangeview);
        customRangeLayout = findViewById(R.id.ll_customrangeview);
        fixRangeInput = findViewById(R.id.et_fixrange);
        customRangeInput = findViewById(R.id.et_customrange);
        fixHelpView = findViewById(R.id.iv_fixhelp);
        customHelpView = findViewById(R.id.iv_customhelp);
        rangesModeText = findViewById(R.id.tv_mode_ranges);
        pagesModeText = findViewById(R.id.tv_mode_pages);
        mergeAllLayout = findViewById(R.id.ll_mergeall);
        mergeAllCheck = findViewById(R.id.iv_mergeall);
        fixPreviewButton = findViewById(R.id.tv_fixpreview);
        customPreviewButton = findViewById(R.id.tv_custompreview);
        previewText = findViewById(R.id.tv_preview);
        fileList = findViewById(R.id.rv_splitpreview);
        progressBar = findViewById(R.id.progressBar);

        inputPath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        password = getIntent().getStringExtra(AppUtils.EXTRA_PASSWORD);
        // A missing extra becomes an empty string, because password is later read with getBytes.
        if (password == null) password = "";
        try {
            // Opened only to count pages and closed at once; an unreadable file or wrong password
            // ends in the catch, which closes the activity.
            PdfReader reader = new PdfReader(inputPath, password.getBytes());
            pageCount = reader.getNumberOfPages();
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File file = new File(inputPath);
        // Drops a trailing .pdf in any letter case to name the outputs, so Report.PDF gives
        // Report.
        baseName = file.getName().replaceAll("(?i)\\.pdf$", "");
        long fileSize = FileSizeCalc.divideFileLength(file, 1024, 1024);
        // Falls back from MB to KB to bytes when the larger unit's whole value is 0; 500000 bytes
        // at 0 MB shows as 488 KB.
        sizeText.setText(fileSize > 0 ? fileSize + " MB" : file.length() / 1024 > 0 ? file.length() / 1024 + " KB" : file.length() + " Bytes");
        dateText.setText(new SimpleDateFormat("dd MMM yy | hh:mm a").format(new Date(file.lastModified())));
        fileNameText.setText(file.getName());
        pagesText.setText(pageCount + " Pages");

        customTooltip = new Balloon.Builder(this);
        fixTooltip = new Balloon.Builder(this);

        backButton.setOnClickListener(new BackButtonListener(this));
        doneButton.setOnClickListener(new ClickHandler(this));
        fixRangeTab.setOnClickListener(new ClearAndResetListener(this));
        customRangeTab.setOnClickListener(new ResetViewsListener(this));
        customHelpView.setOnClickListener(new ShowCustomBalloonListener(this));
        fixHelpView.setOnClickListener(new ShowFixBalloonListener(this));
        mergeAllLayout.setOnClickListener(new ToggleCheckboxListener(this));
        fixPreviewButton.setOnClickListener(new StartSplitClickListener(this));
        customPreviewButton.setOnClickListener(new RestartSplitClickListener(this));
        rangesModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCustomRangeMode(true);
            }
        });
        pagesModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCustomRangeMode(false);
            }
        });

        // Starts in range mode with the custom panel shown, by running the same listener a tab tap
        // would; done stays hidden for now.
        setCustomRangeMode(true);
        new ResetViewsListener(this).onClick(customRangeTab);
        doneButton.setVisibility(View.GONE);

        // The ad loads in the background; after a split it is shown only if interstitialAd is
        // non-null by then.
        AdManagerInterstitialAd.load(this, getString(R.string.ad_manager_interstitial),
                new AdManagerAdRequest.Builder().build(), new InterstitialAdLoadCallback(this));
    }

    public void setCustomRangeMode(boolean ranges) {
        customRangeMode = ranges;
        // Highlights the chosen mode and swaps the example in the input hint.
        rangesModeText.setTextColor(getResources().getColor(ranges ? R.color.colorPrimary : R.color.unselected_color));
        pagesModeText.setTextColor(getResources().getColor(ranges ? R.color.unselected_color : R.color.colorPrimary));
        customRangeInput.setHint(ranges ? "1-3,6-8" : "1-3,6");
    }

    @Override
    public void performPickFor(FilePicker picker) {
    }

    public void hideKeyboard() {
        try {
            // With no focused view nothing is hidden, and any error from the input service is
            // swallowed.
            View v = getCurrentFocus();
            if (v != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        if (exitConfirmed) {
            exitConfirmed = false;
            super.onBackPressed();
        } else {
            // A fresh dialog on each back press; its cancel and yes buttons get listeners bound to
            // this activity.
            backPressDialog = new Dialog(this);
            backPressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backPressDialog.setContentView(R.layout.dialog_backpress);
            backPressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            backPressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            backPressDialog.setCancelable(true);
            backPressDialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogListener(this));
            backPressDialog.findViewById(R.id.tv_yes).setOnClickListener(new CancelExitListener(this));
            backPressDialog.show();
        }
    }

    /**
     * Hides both panels and both tab highlights; the caller then shows one.
     */
    public void setupRangeTabs() {
        fixRangeLayout.setVisibility(View.GONE);
        customRangeLayout.setVisibility(View.GONE);
        fixSelectionLayout.setVisibility(View.GONE);
        customSelectionLayout.setVisibility(View.GONE);
        fixRangeText.setTextColor(getResources().getColor(R.color.unselected_color));
        customRangeText.setTextColor(getResources().getColor(R.color.unselected_color));
    }

    public void applyTypefaces() {
        // Loading fonts from resources needs API 26; older devices load the same faces from
        // assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediumTypeface = getResources().getFont(R.font.notosans_medium);
            semiboldTypeface = getResources().getFont(R.font.natosans_semibold);
        } else {
            mediumTypeface = Typeface.createFromAsset(getAssets(), "notosans_medium.ttf");
            semiboldTypeface = Typeface.createFromAsset(getAssets(), "natosans_semibold.ttf");
        }
        customRangeText.setTypeface(semiboldTypeface);
        fixRangeText.setTypeface(mediumTypeface);
    }

    /**
     * Every page of the entry's ranges, one-based and in order.
     */
    public static ArrayList<Long> toPageNumbers(FileEntry entry) {
        ArrayList<Long> pages = new ArrayList<>();
        // Ranges are inclusive: spans 1-3 and 6-6 give 1, 2, 3, 6; a span whose start exceeds its
        // end adds nothing.
        for (LongRange r : entry.pages) {
            for (long p = r.start; p <= r.end; p++) pages.add(p);
        }
        return pages;
    }

    /**
     * Registers a job with its first range and keeps splitFileNames aligned; the entry is returned
     * so callers can append more ranges.
     */
    public FileEntry addJob(String name, long start, long end) {
        FileEntry entry = new FileEntry();
        entry.name = name;
        splitJobs.add(entry);
        splitFileNames.add(name);
        return addRange(entry, start, end);
    }

    public static FileEntry addRange(FileEntry entry, long start, long end) {
        LongRange range = new LongRange();
        range.start = start;
        range.end = end;
        entry.pages.add(range);
        return entry;
    }

    public void previewFixRange(boolean preview) {
        // Earlier jobs are dropped first so repeated previews don't pile up.
        splitJobs.clear();
        splitFileNames.clear();
        int n;
        try {
            n = Integer.parseInt(fixRangeInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        // n must leave at least two files, so with 10 pages 1 to 9 is accepted; blank or
        // non-numeric input became 0 and fails here.
        if (n < 1 || n >= pageCount) {
            Toast.makeText(this, "Enter a number of pages from 1 to " + (pageCount - 1), Toast.LENGTH_SHORT).show();
            return;
        }
        // Chunks of n pages with a shorter last one: 10 pages with n=4 give 1-4, 5-8 and 9-10,
        // named baseName_1-4 and so on.
        for (int start = 1; start <= pageCount; start += n) {
            int end = Math.min(start + n - 1, pageCount);
            addJob(baseName + "_" + start + "-" + end, start, end);
        }
        showOrSplit(preview);
    }

    /**
     * Reads the custom input ("1-3,6") into ranges; null, after a message when showErrors, if any
     * part is not a page or range within the document.
     */
    public ArrayList<LongRange> parseRanges(boolean showErrors) {
        ArrayList<LongRange> ranges = new ArrayList<>();
        // Cleared up front so a failed parse leaves no stale pages.
        selectedPages.clear();
        String text = customRangeInput.getText().toString().trim();
        try {
            for (String part : text.split(",")) {
                // Limit -1 keeps empty pieces, so 3- or -3 fail in parseLong instead of passing as
                // one page; more than one dash is rejected.
                String[] bounds = part.trim().split("-", -1);
                if (bounds.length > 2) throw new NumberFormatException(part);
                LongRange range = new LongRange();
                range.start = Long.parseLong(bounds[0].trim());
                // A lone number is a one-page range: 6 becomes 6-6.
                range.end = bounds.length == 2 ? Long.parseLong(bounds[1].trim()) : range.start;
                // Reversed ranges and ranges outside the document throw, reaching the same failure
                // path as bad numbers; empty input fails in parseLong too.
                if (range.start < 1 || range.start > range.end || range.end > pageCount) throw new NumberFormatException(part);
                ranges.add(range);
                for (long p = range.start; p <= range.end; p++) selectedPages.add(p);
            }
        } catch (NumberFormatException e) {
            selectedPages.clear();
            // Callers that only check the input pass showErrors false and get null without a
            // message.
            if (showErrors) Toast.makeText(this, "Enter pages or ranges from 1 to " + pageCount + ", e.g. 1-3,5", Toast.LENGTH_SHORT).show();
            return null;
        }
        return ranges;
    }

    public void splitCustomRanges(boolean showErrors, boolean preview) {
        splitJobs.clear();
        splitFileNames.clear();
        ArrayList<LongRange> ranges = parseRanges(showErrors);
        if (ranges == null) return;
        // Merge puts all ranges, in input order, into one job named baseName_merged; otherwise
        // each range is its own file, so 1-3,6 gives baseName_1-3 and baseName_6-6.
        if (mergeAllSelected) {
            FileEntry merged = addJob(baseName + "_merged", ranges.get(0).start, ranges.get(0).end);
            for (int i = 1; i < ranges.size(); i++) addRange(merged, ranges.get(i).start, ranges.get(i).end);
        } else {
            for (LongRange r : ranges) addJob(baseName + "_" + r.start + "-" + r.end, r.start, r.end);
        }
        showOrSplit(preview);
    }

    public void splitIndividualRanges(boolean showErrors, boolean preview) {
        splitJobs.clear();
        splitFileNames.clear();
        if (parseRanges(showErrors) == null) return;
        ArrayList<String> labels = new ArrayList<>();
        FileEntry merged = null;
        // Works on the flat page list, so 1-3,6 yields pages 1, 2, 3 and 6: four files baseName_1
        // to baseName_6, or when merged a single baseName_pages job holding them in that order.
        for (Long p : selectedPages) {
            labels.add(String.valueOf(p));
            if (!mergeAllSelected) addJob(baseName + "_" + p, p, p);
            else if (merged == null) merged = addJob(baseName + "_pages", p, p);
            else addRange(merged, p, p);
        }
        // Without preview the jobs go straight to SplitAllTask, bypassing showOrSplit.
        if (!preview) {
            new SplitAllTask().execute();
            return;
        }
        // The preview title is the merged file's name, or a count such as 4 files.
        String title = mergeAllSelected ? baseName + "_pages" : labels.size() + " files";
        fileList.setLayoutManager(new LinearLayoutManager(this));
        // The preview lists single-page labels rather than jobs, so it uses CategoryAdapter
        // instead of SplitCategoryAdapter.
        thumbnailAdapter = new CategoryAdapter(this, labels, this, core, title, previewCallback);
        fileList.setAdapter(thumbnailAdapter);
        previewText.setVisibility(View.VISIBLE);
    }

    public void showOrSplit(boolean preview) {
        // Either writes the jobs now or lists them with thumbnails drawn from core.
        if (!preview) {
            new SplitAllTask().execute();
            return;
        }
        fileList.setLayoutManager(new LinearLayoutManager(this));
        customAdapter = new SplitCategoryAdapter(this, splitJobs, this, core, previewCallback);
        fileList.setAdapter(customAdapter);
        previewText.setVisibility(View.VISIBLE);
    }

    /**
     * Told by the preview dialogs when one opens and closes.
     */
    public class SplitActivityCallback implements PreviewCallback {
        public void onPreviewShown() {
            // Hides the keyboard so it does not cover an opened preview.
            hideKeyboard();
        }

        public void onPreviewClosed() {
        }
    }

    /**
     * Opens the document for the page previews, then shows the preview of the visible panel.
     */
    public class PreviewTask extends AsyncTask<Void, Void, Void> {
        /**
         * The outer activity, used as a Context in the background and post-execute code.
         */
        public final NewSplitActivity activity = NewSplitActivity.this;
        public boolean failed;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Opening the document is slow, so it happens off the UI thread and only once;
                // later previews reuse core.
                if (core == null) {
                    core = new MuPDFCore(activity, inputPath);
                    if (core.needsPassword()) core.authenticatePassword(password);
                }
                // Hands off to the UI thread, and only runs once the document has opened.
                runOnUiThread(new ShowSplitResultRunnable(this));
            } catch (Exception e) {
                // The flag carries the failure to onPostExecute, which runs on the UI thread and
                // can show a toast.
                failed = true;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            progressBar.setVisibility(View.GONE);
            if (failed) Toast.makeText(activity, "Unable to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes one file per entry of splitJobs into a new folder under the split folder, then shows
     * them.
     */
    public class SplitAllTask extends AsyncTask<Void, Void, Void> {
        public final NewSplitActivity activity = NewSplitActivity.this;

        @Override
        public void onPreExecute() {
            // Cleared so the count check in onPostExecute sees only this run's files.
            outputPaths.clear();
            progressDialog = new Dialog(activity, R.style.MaterialDialogSheet);
            progressDialog.setContentView(R.layout.dialog_exportingfile);
            // Not cancelable, so the dialog can't be dismissed while files are written.
            progressDialog.setCancelable(false);
            ((TextView) progressDialog.findViewById(R.id.tv_title)).setText(R.string.split_processing_title);
            ((TextView) progressDialog.findViewById(R.id.tv_message)).setText(R.string.merge_dialog_message);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A new folder per run, named from the base name and the current time in milliseconds,
            // keeps separate runs apart.
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.mainDirectory)
                    + File.separator + getString(R.string.splitPDFDirectory) + File.separator + baseName + "_" + System.currentTimeMillis());
            dir.mkdirs();
            try {
                PdfReader reader = new PdfReader(inputPath, password.getBytes());
                // Allows pages to be copied out even though only the user password was supplied.
                reader.setModificationAllowedWithoutOwnerPassword(true);
                for (int i = 0; i < splitJobs.size(); i++) {
                    String path = new File(dir, splitFileNames.get(i) + ".pdf").getAbsolutePath();
                    Document document = new Document();
                    PdfCopy copy = new PdfCopy(document, new FileOutputStream(path));
                    document.open();
                    // Page numbers are one-based, as PdfReader expects, so they go straight to
                    // getImportedPage.
                    for (long p : toPageNumbers(splitJobs.get(i))) copy.addPage(copy.getImportedPage(reader, (int) p));
                    document.close();
                    splitJobs.get(i).path = path;
                    outputPaths.add(path);
                    // Each file's path goes to the UI thread as soon as that file is written.
                    runOnUiThread(new ScanSplitOutputRunnable(this, path));
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            progressDialog.dismiss();
            if (outputPaths.size() < splitJobs.size()) {
                Toast.makeText(activity, "Unable to split this file", Toast.LENGTH_SHORT).show();
                return;
            }
            // Shown only if the ad has loaded by the time the split finishes.
            if (interstitialAd != null) interstitialAd.show(activity);
            Intent intent = new Intent(activity, PDFThumbnailActivity.class);
            intent.putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, outputPaths);
            // No encryption is set on the PdfCopy writers, so the outputs are opened with an empty
            // password.
            intent.putExtra(AppUtils.EXTRA_PASSWORD, "");
            startActivity(intent);
            // Closes the split screen so going back from the results does not return here.
            finish();
        }
    }
}
