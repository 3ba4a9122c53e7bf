/*
 * Page-number tool screen. onCreate reads the file path, password and protection flag from the
 * intent, counts the pages with PdfReader, fills in the file details, loads a banner and an
 * interstitial, and asks for the first preview. The style options and the colour controls only
 * change pageNumberStyle and selectedColor. Each change starts a TrialPagePreviewTask whose
 * picture returns through onBitmapReady. Done opens the save dialog, which sets outputDir and
 * hands its done button to AddPageClickListener; ExportTask, given an output file, stamps every
 * page in the background and then shows the interstitial if one is stored, or else calls
 * openThumbnails directly.
 */
package com.galvaro.pdfcombiner.modules.addpage_module;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.flask.colorpicker.ColorPickerView;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.addpage.callbacks.ActivityCancelNoOp;
import app.addpage.callbacks.AdShowCallback;
import app.addpage.callbacks.BackPressDismissClick;
import app.addpage.callbacks.CancelClick;
import app.addpage.callbacks.CheckedChangeSetter;
import app.addpage.callbacks.ConfirmColorClick;
import app.addpage.callbacks.DialogCancelNoOp;
import app.addpage.callbacks.DismissDialogClick;
import app.addpage.callbacks.DismissNoOp;
import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.IntCallbackNoOp;
import app.addpage.callbacks.InterstitialLoadCallback;
import app.addpage.callbacks.LabelSetter;
import app.addpage.callbacks.PendingColorSetter;
import app.addpage.callbacks.SecondaryDismissClick;
import app.pdf.AppUtils;
import app.pdf.TrialPagePreviewTask;
import callbacks.BitmapReadyListener;
import helpers.DisplayHelper;
import helpers.WindowHelper;

/**
 * Numbers every page of a PDF in the chosen style ("Page i of n", "i of n" or "i") and colour, bottom right, and
 * writes the copy to the page-numbers folder. The preview is the demo page with the chosen number drawn on it.
 */
public class AddPageNoActivity extends AppCompatActivity implements BitmapReadyListener {

    /**
     * optionN panels are the marks beside the three styles; only the mark of the current style is
     * visible.
     */
    public LinearLayout backButton, doneButton, typeTab, colorTab, typeOptionsPanel, colorOptionsPanel,
            option1Panel, option2Panel, option3Panel;
    public TextView fileNameView, dateView, sizeView, pagesView, typeLabel, colorLabel, option1Label, option2Label,
            option3Label;
    public ImageView previewImage, typeIcon, colorIcon, colorSelectionButton;
    public ColorSeekBar colorSeekBar;
    public FrameLayout adContainer;
    public AdManagerAdView adView;
    /**
     * Still null when ExportTask finishes means the result opens without an ad.
     */
    public AdManagerInterstitialAd interstitialAd;

    /**
     * onCreate overwrites password with the intent's value; outputDir stays null until
     * showSaveDialog runs.
     */
    public String filePath, password = "", outputDir;
    /**
     * passwordSet is reset to false each time the save dialog opens, and together with hasPassword
     * it decides whether the copy is encrypted; exitConfirmed lets a single back press through
     * without the prompt.
     */
    public boolean hasPassword, passwordSet = false, exitConfirmed = false;
    /**
     * Stays 0 if the reader throws, and the label then reads "0 Pages".
     */
    public int pageCount;
    /** 0 "Page i of n", 1 "i of n", 2 "i". */
    public int pageNumberStyle = 0;
    /** selectedColor is the colour in use (ARGB); pendingColor the one staged in the picker dialog. */
    public int selectedColor = Color.BLACK, pendingColor = Color.BLACK;

    /**
     * Each dialog is rebuilt on every opening, so each field points at the most recent one of its
     * kind.
     */
    public Dialog backDialog, saveDialog, colorDialog, exportDialog;
    public ExportTask exportTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpageno);
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        fileNameView = findViewById(R.id.fileName);
        dateView = findViewById(R.id.date);
        sizeView = findViewById(R.id.size);
        pagesView = findViewById(R.id.numberOfPages);
        previewImage = findViewById(R.id.preview_view);
        typeTab = findViewById(R.id.view_type);
        colorTab = findViewById(R.id.view_color);
        typeIcon = findViewById(R.id.ll_type);
        colorIcon = findViewById(R.id.ll_color);
        typeLabel = findViewById(R.id.tv_type);
        colorLabel = findViewById(R.id.tv_color);
        typeOptionsPanel = findViewById(R.id.ll_typeoptions);
        colorOptionsPanel = findViewById(R.id.ll_coloroptions);
        option1Label = findViewById(R.id.tv_option1);
        option2Label = findViewById(R.id.tv_option2);
        option3Label = findViewById(R.id.tv_option3);
        option1Panel = findViewById(R.id.ll_option1);
        option2Panel = findViewById(R.id.ll_option2);
        option3Panel = findViewById(R.id.ll_option3);
        colorSeekBar = findViewById(R.id.color_seek_bar);
        colorSelectionButton = findViewById(R.id.iv_colorselection);

        filePath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        password = getIntent().getStringExtra(AppUtils.EXTRA_PASSWORD);
        // An absent extra counts as an unprotected file.
        hasPassword = getIntent().getBooleanExtra(AppUtils.EXTRA_HAS_PASSWORD, false);
        try {
            // The password bytes open a protected source; only the page count is needed here, so
            // the reader is closed at once.
            PdfReader reader = new PdfReader(filePath, password.getBytes());
            pageCount = reader.getNumberOfPages();
            reader.close();
        } catch (IOException e) {
            Log.e("in_addpage", "exception " + e.getMessage());
        }

        File file = new File(filePath);
        long fileSize = FileSizeCalc.divideFileLength(file, 1024, 1024);
        // When divideFileLength gives 0, the label falls back to kilobytes, and then to bytes: a
        // 500-byte file gets "0 KB" from setLabel, and then the bytes text, set afterwards,
        // replaces it with "500 Bytes".
        if (fileSize == 0) {
            long size = file.length() / 1024;
            LabelSetter.setLabel(size, " KB", sizeView);
            if (size == 0) {
                sizeView.setText(file.length() + " Bytes");
            }
        } else {
            LabelSetter.setLabel(fileSize, " MB", sizeView);
        }
        // Its own pattern with " | " as the separator, not AppUtils.dateFormat.
        dateView.setText(new SimpleDateFormat("dd MMM yy | hh:mm a").format(new Date(file.lastModified())));
        // Text after the last slash; a path without one is shown whole, since lastIndexOf gives -1
        // and substring starts at 0.
        fileNameView.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
        pagesView.setText(pageCount + " Pages");

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(getString(R.string.ad_manager_banner));
        adContainer.addView(adView);
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive width is the screen width in dp: 1080 px at density 2.625 gives 411 dp
        // after truncation; AdSize.BANNER is offered as a second size.
        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)), AdSize.BANNER);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
        // Loads in the background from the start, so an ad may be stored by the time ExportTask
        // finishes.
        AdManagerInterstitialAd.load(this, getString(R.string.ad_manager_interstitial), new AdManagerAdRequest.Builder().build(),
                new InterstitialLoadCallback(this));

        // The type tab opens first with style 0 highlighted, and the first preview is asked for
        // only after that.
        resetStyleOptions();
        selectTypeTab();
        updatePreview();

        typeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the tab that is already open is ignored, so its state is not rebuilt.
                if (typeOptionsPanel.getVisibility() != View.VISIBLE) {
                    selectTypeTab();
                }
            }
        });
        colorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (colorOptionsPanel.getVisibility() != View.VISIBLE) {
                    // resetTabs hides both panels and greys both tabs; the colour tab is then lit
                    // by hand, in the same way that selectTypeTab lights the type tab.
                    resetTabs();
                    colorLabel.setVisibility(View.VISIBLE);
                    colorOptionsPanel.setVisibility(View.VISIBLE);
                    colorIcon.setImageResource(R.drawable.ap_color_selected);
                    colorLabel.setTextColor(getResources().getColor(R.color.white));
                    colorTab.setBackground(ContextCompat.getDrawable(AddPageNoActivity.this, R.drawable.bg_gradientselection));
                }
            }
        });
        option1Label.setOnClickListener(new StyleClick(0));
        option2Label.setOnClickListener(new StyleClick(1));
        option3Label.setOnClickListener(new StyleClick(2));
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int color) {
                // The seek bar writes selectedColor directly, with no staging; only the picker
                // dialog uses pendingColor.
                selectedColor = color;
                updatePreview();
            }
        });
        colorSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorDialog();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the discard prompt also guards the on-screen back
                // button.
                onBackPressed();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveDialog();
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /** A style option: selects its style, highlights it and redraws the preview. */
    public class StyleClick implements View.OnClickListener {
        public final int style;

        public StyleClick(int style) {
            this.style = style;
        }

        @Override
        public void onClick(View view) {
            // All marks are cleared before the new style is stored, so highlightStyle leaves
            // exactly one option lit.
            resetStyleOptions();
            pageNumberStyle = style;
            highlightStyle();
            updatePreview();
        }
    }

    /** Both tabs unselected, both option panels hidden; the caller selects one. */
    public void resetTabs() {
        typeIcon.setImageResource(R.drawable.ap_type_unselected);
        typeLabel.setTextColor(getResources().getColor(R.color.hm_categorycolor));
        typeTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        colorIcon.setImageResource(R.drawable.ap_color_unselected);
        colorLabel.setTextColor(getResources().getColor(R.color.hm_categorycolor));
        colorTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        typeLabel.setVisibility(View.GONE);
        colorLabel.setVisibility(View.GONE);
        colorOptionsPanel.setVisibility(View.GONE);
        typeOptionsPanel.setVisibility(View.GONE);
    }

    /**
     * Re-highlights the current pageNumberStyle, so reopening the tab shows the style already
     * chosen.
     */
    public void selectTypeTab() {
        resetTabs();
        typeLabel.setVisibility(View.VISIBLE);
        typeOptionsPanel.setVisibility(View.VISIBLE);
        typeIcon.setImageResource(R.drawable.ap_type_selected);
        typeLabel.setTextColor(getResources().getColor(R.color.white));
        typeTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradientselection));
        resetStyleOptions();
        highlightStyle();
    }

    /** All three style labels grey with their marks hidden. */
    public void resetStyleOptions() {
        option1Label.setTextColor(getResources().getColor(R.color.unselected_color));
        option2Label.setTextColor(getResources().getColor(R.color.unselected_color));
        option3Label.setTextColor(getResources().getColor(R.color.unselected_color));
        option1Panel.setVisibility(View.GONE);
        option2Panel.setVisibility(View.GONE);
        option3Panel.setVisibility(View.GONE);
    }

    public void highlightStyle() {
        // Any value other than 1 or 2 falls back to option 1, just as ExportTask writes "Page i of
        // n" for every other value.
        TextView label = pageNumberStyle == 1 ? option2Label : pageNumberStyle == 2 ? option3Label : option1Label;
        LinearLayout mark = pageNumberStyle == 1 ? option2Panel : pageNumberStyle == 2 ? option3Panel : option1Panel;
        label.setTextColor(getResources().getColor(R.color.colorAccent));
        mark.setVisibility(View.VISIBLE);
    }

    /** Draws the demo page with a number in the chosen style and colour; the picture arrives in onBitmapReady. */
    public void updatePreview() {
        TrialPagePreviewTask previewTask = new TrialPagePreviewTask(this);
        previewTask.textColor = selectedColor;
        // Styles other than 1 and 2 are sent as 0, the same fallback that highlightStyle and
        // ExportTask use.
        previewTask.pageNumberMode = pageNumberStyle == 1 || pageNumberStyle == 2 ? pageNumberStyle : 0;
        // The picture reaches the screen only through onBitmapReady, because the listener is this
        // activity.
        previewTask.listener = this;
        previewTask.execute();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    public void showColorDialog() {
        // A new dialog is built on every opening, so colorDialog always refers to the one now
        // shown.
        colorDialog = new Dialog(this);
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorDialog.setContentView(R.layout.dialog_colorselection);
        colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowHelper.setBackgroundColor(Color.TRANSPARENT, colorDialog.getWindow());
        colorDialog.setCanceledOnTouchOutside(true);
        colorDialog.setCancelable(true);
        ColorPickerView pickerView = colorDialog.findViewById(R.id.color_picker_view);
        // The staged value starts at the colour in use, so confirming without touching the picker
        // keeps that colour.
        pendingColor = selectedColor;
        pickerView.e(Color.BLACK, true);
        pickerView.d(selectedColor, true);
        pickerView.f0.add(new IntCallbackNoOp(this));
        // Of the two listeners added, only the g0 one has code that changes state:
        // PendingColorSetter writes pendingColor.
        pickerView.g0.add(new PendingColorSetter(this));
        colorDialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogClick(this));
        colorDialog.findViewById(R.id.tv_yes).setOnClickListener(new ConfirmColorClick(this));
        colorDialog.show();
    }

    public void showSaveDialog() {
        saveDialog = new Dialog(this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.dialog_save_file);
        // Outside touches are ignored, but the back key still cancels the dialog, since
        // setCancelable keeps its default.
        saveDialog.setCanceledOnTouchOutside(false);
        saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Asks for the keyboard to appear with the dialog, since the file name field takes focus.
        saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Ends with a separator: the file name is appended to it as is.
        outputDir = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.mainDirectory)
                + File.separator + getString(R.string.addpagenoDirectory) + File.separator;
        // The result of mkdirs is not checked; it returns false both on failure and when the
        // folder already exists, and createOutputFile tries again.
        new File(outputDir).mkdirs();

        EditText fileNameInput = saveDialog.findViewById(R.id.et_filename);
        LinearLayout passwordLayout = saveDialog.findViewById(R.id.ll_encryptionview);
        SwitchCompat keepPasswordSwitch = saveDialog.findViewById(R.id.sb_addpass);
        fileNameInput.requestFocus();
        // A prefix plus the current time in milliseconds, so repeated saves get different names;
        // the cursor then goes to the end of the text.
        fileNameInput.setText(getString(R.string.addpageno_prefix) + System.currentTimeMillis());
        fileNameInput.setSelection(fileNameInput.getText().length());

        // The keep-password switch shows only for a protected source, and starts off each time.
        passwordSet = false;
        passwordLayout.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
        keepPasswordSwitch.setChecked(false);
        // Attached after setChecked(false), so that reset does not pass through it.
        keepPasswordSwitch.setOnCheckedChangeListener(new CheckedChangeSetter(this));
        saveDialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelClick(this));
        // The listener is given the field itself, so it reads the name when done is tapped, not
        // now.
        saveDialog.findViewById(R.id.tv_done).setOnClickListener(new AddPageClickListener(this, fileNameInput));
        saveDialog.show();
    }

    /** outputDir + name + ".pdf", creating the folder; showSaveDialog sets outputDir first. */
    public File createOutputFile(String name) throws IOException {
        File folder = new File(outputDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Name "numbered" gives outputDir followed by "numbered.pdf"; the file itself is not
        // created here but by the output stream that ExportTask opens.
        return new File(outputDir + name + ".pdf");
    }

    /** Opens the numbered file on the result screen with the password it carries; back then skips this screen. */
    public void openThumbnails(File file) {
        Intent intent = new Intent(this, PDFThumbnailActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        intent.putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, paths);
        // MODE_ADDPAGENO (10) tells the result screen which tool produced the file.
        intent.putExtra(AppUtils.EXTRA_OPENED_FROM, AppUtils.MODE_ADDPAGENO);
        intent.putExtra(AppUtils.EXTRA_PASSWORD, password);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first in both branches, using the decor view's window token.
        AppUtils.hideKeyboard(getApplicationContext(), getWindow().getDecorView());
        if (exitConfirmed) {
            // Cleared at once, so the flag lets exactly one back press through and cannot carry
            // over to a later one.
            exitConfirmed = false;
            super.onBackPressed();
        } else {
            // The prompt is rebuilt each time and stored in backDialog, so its button listeners
            // can dismiss it through the activity.
            backDialog = new Dialog(this);
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backDialog.setContentView(R.layout.dialog_backpress);
            backDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, backDialog.getWindow());
            // Outside touches and the back key both cancel it and leave exitConfirmed false.
            backDialog.setCanceledOnTouchOutside(true);
            backDialog.setCancelable(true);
            backDialog.setOnDismissListener(new DismissNoOp(this));
            backDialog.setOnCancelListener(new DialogCancelNoOp(this));
            backDialog.findViewById(R.id.tv_cancel).setOnClickListener(new SecondaryDismissClick(this));
            backDialog.findViewById(R.id.tv_yes).setOnClickListener(new BackPressDismissClick(this));
            backDialog.show();
        }
    }

    /**
     * Stamps every page's number bottom right (Helvetica-Bold 15, 25 points from the right edge, 20 above the
     * bottom) into the output file. The constructor shows the progress dialog, so it runs on the UI thread.
     */
    public class ExportTask extends AsyncTask<Void, Void, Void> {
        public File outFile;
        /** Set when writing the copy fails; onPostExecute then reports it instead of opening the file. */
        public Exception error;

        public ExportTask(File outputFile) {
            outFile = outputFile;
            // The progress dialog goes into the activity's exportDialog field, which onPostExecute
            // dismisses; with setCancelable(false), back and outside touches leave it up.
            exportDialog = new Dialog(AddPageNoActivity.this, R.style.MaterialDialogSheet);
            exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exportDialog.setContentView(R.layout.dialog_exportingfile);
            exportDialog.setCancelable(false);
            exportDialog.setCanceledOnTouchOutside(false);
            exportDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, exportDialog.getWindow());
            exportDialog.setOnCancelListener(new ActivityCancelNoOp(AddPageNoActivity.this));
            ((TextView) exportDialog.findViewById(R.id.tv_title)).setText(getString(R.string.addpageno_processing_title));
            ((TextView) exportDialog.findViewById(R.id.tv_message)).setText(getString(R.string.merge_dialog_message));
            exportDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The source is opened again here, because the reader in onCreate was closed.
                PdfReader reader = new PdfReader(filePath, password.getBytes());
                // FileOutputStream creates or truncates outFile at once.
                PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(outFile));
                // Encryption has to be set before any page content is written.
                if (hasPassword && passwordSet) {
                    // The source password becomes both the user and the owner password, with only
                    // printing and copying allowed, under AES-128.
                    stamper.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                }
                // Android packs ARGB into one int; its channels are split out, alpha included, so
                // a half-transparent pick stays half-transparent on the page.
                java.awt.Color color = new java.awt.Color(Color.red(selectedColor), Color.green(selectedColor),
                        Color.blue(selectedColor), Color.alpha(selectedColor));
                // Helvetica-Bold is one of the standard PDF fonts, so with embedding off no font
                // file is written; CP1252 covers the digits and the words used.
                BaseFont font = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
                int total = reader.getNumberOfPages();
                // PdfReader numbers pages from 1 up to getNumberOfPages inclusive.
                for (int i = 1; i <= total; i++) {
                    try {
                        // Page 3 of 12 is written as "3 of 12" in style 1, "3" in style 2 and
                        // "Page 3 of 12" otherwise.
                        String text = pageNumberStyle == 1 ? i + " of " + total
                                : pageNumberStyle == 2 ? String.valueOf(i) : "Page " + i + " of " + total;
                        int rotation = reader.getPageRotation(i);
                        Rectangle size = reader.getPageSize(i);
                        // On a page turned 90 or 270 degrees the viewer shows the height as the
                        // width, so the x position uses the height then.
                        float width = rotation == 90 || rotation == 270 ? size.getHeight() : size.getWidth();
                        PdfContentByte over = stamper.getOverContent(i);
                        over.beginText();
                        over.setColorFill(color);
                        over.setFontAndSize(font, 15);
                        // The text's right edge sits 25 points from the right: on a 595-point-wide
                        // page, text 80 points wide starts at 595 - 80 - 25 = 490; y is 20 points
                        // above the bottom of the page box.
                        over.setTextMatrix(width - font.getWidthPoint(text, 15) - 25, size.getBottom() + 20);
                        over.showText(text);
                        over.endText();
                    } catch (Exception e) {
                        Log.e("in_addpage", "text_exception " + e.getMessage());
                    }
                }
                // Closing the stamper writes out and closes the output; it comes before the reader
                // is closed.
                stamper.close();
                reader.close();
            } catch (Exception e) {
                // Any failure while opening, encrypting or closing is kept in error, which
                // onPostExecute checks.
                Log.e("in_addpage", "exception " + e.getMessage());
                error = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Registers the output path with the media scanner as a PDF so other apps can find it;
            // this runs before the error check.
            MediaScannerConnection.scanFile(AddPageNoActivity.this, new String[]{outFile.getAbsolutePath()},
                    new String[]{"application/pdf"}, null);
            if (exportDialog != null) {
                exportDialog.dismiss();
            }
            if (error != null) {
                Toast.makeText(AddPageNoActivity.this, "Unable to add page numbers", Toast.LENGTH_SHORT).show();
                return;
            }
            // interstitialAd is still null when no ad has been stored on it, and the result then
            // opens at once.
            if (interstitialAd != null) {
                interstitialAd.show(AddPageNoActivity.this);
                interstitialAd.setFullScreenContentCallback(new AdShowCallback(AddPageNoActivity.this, outFile));
            } else {
                openThumbnails(outFile);
            }
        }
    }
}
