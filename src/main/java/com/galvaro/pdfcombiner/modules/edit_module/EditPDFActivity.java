package com.galvaro.pdfcombiner.modules.edit_module;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.pdf.AppUtils;

import com.artifex.mupdfdemo.Annotation;
import com.artifex.mupdfdemo.ChoosePDFActivity;
import com.artifex.mupdfdemo.FilePicker;
import com.artifex.mupdfdemo.Hit;
import com.artifex.mupdfdemo.MuPDFAlert;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFPageAdapter;
import com.artifex.mupdfdemo.MuPDFReaderView;
import com.artifex.mupdfdemo.MuPDFReflowAdapter;
import com.artifex.mupdfdemo.MuPDFView;
import com.artifex.mupdfdemo.OutlineActivityData;
import com.artifex.mupdfdemo.ReaderView;
import com.artifex.mupdfdemo.SearchTask;
import com.artifex.mupdfdemo.SearchTaskResult;
import com.artifex.mupdfdemo.ThreadPerTaskExecutor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

import compat.ThemeResources;
import app.fonts.FontLoader;
import androidx.appcompat.app.AppCompatActivity;
import helpers.WindowHelper;
import pdfdoc.PageCounter;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import edit.AdCloseListener;
import edit.AdLoadListener;
import edit.AlertsTask;
import edit.BackCancelListener;
import edit.BackDismissListener;
import edit.BackNoClickListener;
import edit.BackYesClickListener;
import edit.ConfirmDoneListener;
import edit.ConfirmNoListener;
import edit.TutorialClickListener;
import edit.TutorialDoneListener;
import edit.TutorialInnerClickListener;
import edit.TutorialTouchListener;
import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.LabelSetter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements FilePicker.FilePickerSupport so the reader can ask this activity to pick a file;
 * performPickFor answers by starting a chooser with request code FILEPICK_REQUEST.
 */
public class EditPDFActivity extends AppCompatActivity implements FilePicker.FilePickerSupport {

    public RelativeLayout searchBar;
    private final int FILEPICK_REQUEST = 2;
    public MuPDFCore core;
    public String fileName;
    public String filePath;
    public int pageCount;
    /**
     * Current interaction state, one of the FilePickModes constants; while it is SEARCH, the tool,
     * apply and done buttons only close the search bar instead of doing their own work.
     */
    public int mode = FilePickModes.VIEW;
    public EditText searchText;
    public SearchTask searchTask;
    /**
     * Background task started in onStart after core.startAlerts and cancelled in onStop and
     * onDestroy; alertsActive mirrors whether alerts are meant to be running.
     */
    public AsyncTask<Void, Void, MuPDFAlert> alertsTask;
    public boolean alertsActive = false;
    public boolean reflowMode = false;
    public boolean buttonsShown;
    /**
     * Replaced in onCreate by the intent's password extra, so it is null when that extra is
     * absent; loadFileInfo passes null on to PageCounter in that case, and openThumbnails forwards
     * the value as it is.
     */
    public String password = "";
    /**
     * When true, the next back press with unsaved changes skips the confirmation dialog and goes
     * straight to the default back handling, and the flag is cleared again.
     */
    public boolean skipBackConfirm = false;
    public Dialog backDialog, tutorialDialog, confirmDialog;
    /**
     * Each tool handler clears the other three flags before setting its own, so at most one is set
     * through those handlers; the info dialog picks its tutorial from the first true flag in the
     * order erase, highlight, underline, strikeout.
     */
    public boolean eraseMode = false, highlightMode = false, underlineMode = false, strikeOutMode = false;
    public MuPDFReaderView mDocView;




    /**
     * Selects which action OnAcceptButtonClick applies to the displayed page view.
     */
    public enum AcceptMode {Highlight, Underline, StrikeOut, Ink, CopyText}

    ;

    /**
     * Null until a tool handler runs; every shown path that sets mode to CREATE also sets this
     * field, so a switch on it in CREATE mode finds a value rather than throwing on null.
     */
    public AcceptMode acceptMode;

    public HorizontalScrollView toolsScrollView;
    public LinearLayout mainBar, toolsBar, eraserContainer;
    public View buttonsView, detailsView;

    /**
     * These views, like the other overlay views, are found in createUI and stay null if the
     * document fails to open, which is why onCreate finishes before touching them in that case.
     */
    public TextView dateView, sizeView, fileNameView, pageCountView, pageNumberView, eraserLabel, brushLabel, highlightLabel, underlineLabel, strikeoutLabel;
    public LinearLayout brushContainer, highlightContainer, underlineContainer, strikeoutContainer, searchButton, searchBackView, searchForwardView;
    public ImageView eraserIcon, brushIcon, highlightIcon, underlineIcon, strikeoutIcon;

    public LinearLayout doneButton, backButton, infoButton, applyChangesButton;

    /**
     * Commits a pending tool action instead of saving when one is active: in CREATE mode the
     * selection or drawing is applied, in DELETE mode the selected annotation is removed, and both
     * paths leave mode at VIEW, so a second call reaches the save branch.
     */
    public void OnSaveButtonClick(final View v) {
        Log.e("save", "here");
        if (mode == FilePickModes.DELETE || mode == FilePickModes.CREATE) {

            // The toolbar is reset before the commit so no tool stays drawn as selected once the
            // pending edit has been applied.
            resetToolbar();

            if (mode == FilePickModes.CREATE) {
                OnAcceptButtonClick(v);

                switch (acceptMode) {

                    case Highlight:

                        break;
                    case Underline:

                        break;
                    case Ink:

                        break;
                    case StrikeOut:

                        break;
                }
            } else {
                if (mode == FilePickModes.DELETE) {
                    OnDeleteButtonClick(v);
                }
            }
        } else {

            // Writes the document's changes to its file, then asks the media scanner to index the
            // path as a PDF so other apps see the updated file.
            core.save();
            MediaScannerConnection.scanFile(EditPDFActivity.this,
                    new String[]{filePath},
                    new String[]{"application/pdf"}, null);
            // The confirmation dialog is closed before this screen leaves, whether the ad or the
            // thumbnail screen follows.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }


            // With a loaded interstitial the ad is shown and AdCloseListener becomes its
            // full-screen callback; with none, the thumbnail screen opens at once.
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new AdCloseListener(this));
            } else {
                openThumbnails();
            }
        }
    }


    /**
     * Puts all five tool containers back to the unselected background and icon, hides their labels
     * and hides the info button; it changes no mode or flag, and callers run it before selectTool
     * so that only one tool looks selected.
     */
    public void resetToolbar() {

        infoButton.setVisibility(View.GONE);
        eraserContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_unselection));
        brushContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_unselection));
        highlightContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_unselection));
        underlineContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_unselection));
        strikeoutContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_unselection));
        eraserIcon.setImageResource(R.drawable.ap_eraser_unselected);
        brushIcon.setImageResource(R.drawable.ap_brush_unselected);
        highlightIcon.setImageResource(R.drawable.ap_highlight_unselected);
        underlineIcon.setImageResource(R.drawable.ap_underline_unselected);
        strikeoutIcon.setImageResource(R.drawable.ap_strikeout_unselected);

        eraserLabel.setVisibility(View.GONE);
        brushLabel.setVisibility(View.GONE);
        highlightLabel.setVisibility(View.GONE);
        underlineLabel.setVisibility(View.GONE);
        strikeoutLabel.setVisibility(View.GONE);

    }

    /**
     * Marks one tool, given as an EditModes constant, as selected by setting its gradient
     * background, selected icon and label; any other value only shows the info button, and the
     * other tools are not cleared, so resetToolbar must run first.
     */
    public void selectTool(int tool) {
        infoButton.setVisibility(View.VISIBLE);
        switch (tool) {
            case EditModes.ERASER:

                eraserContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_gradientselection));
                eraserIcon.setImageResource(R.drawable.ap_eraser_selected);
                eraserLabel.setVisibility(View.VISIBLE);
                break;

            case EditModes.BRUSH:

                brushContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_gradientselection));
                brushIcon.setImageResource(R.drawable.ap_brush_selected);
                brushLabel.setVisibility(View.VISIBLE);
                break;

            case EditModes.HIGHLIGHT:

                highlightContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_gradientselection));
                highlightIcon.setImageResource(R.drawable.ap_highlight_selected);
                highlightLabel.setVisibility(View.VISIBLE);
                break;

            case EditModes.UNDERLINE:

                underlineContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_gradientselection));
                underlineIcon.setImageResource(R.drawable.ap_underline_selected);
                underlineLabel.setVisibility(View.VISIBLE);
                break;

            case EditModes.STRIKEOUT:

                strikeoutContainer.setBackground(ThemeResources.DrawableHelper.getDrawable(EditPDFActivity.this, R.drawable.bg_gradientselection));
                strikeoutIcon.setImageResource(R.drawable.ap_strikeout_selected);
                strikeoutLabel.setVisibility(View.VISIBLE);
                break;

        }

    }


    /**
     * Builds the reader view, the search task and the bar overlay, binds every overlay view to its
     * field, wires the search controls, restores the saved page and instance state, and installs
     * the combined layout as content; with no open core it returns at once and every view field
     * stays null.
     */
    public void createUI(Bundle savedInstanceState) {
        if (core == null)
            return;
        // Now create the UI.
        // First create the document view making use of the ReaderView's internal
        // gesture recognition

        mDocView = new MuPDFReaderView(this) {
            // i is the zero-based index of the page now shown, so i = 2 in a 10-page file sets the
            // label to "3 / 10" before the reader's own handling runs.
            @Override
            public void onMoveToChild(int i) {
                {
                    if (core == null)
                        return;
                    Log.e("page", (i + 1) + "/" + core.countPages() + "  ");
                    pageNumberView.setText((i + 1) + " / " + core.countPages());
                    super.onMoveToChild(i);
                }
            }

            // A tap on the page area brings the bars back; showButtons does nothing further while
            // buttonsShown is already true.
            @Override
            public void onTapMainDocArea() {
                Log.e("entertainx", "xx onTapMainDocArea");
                showButtons();
            }

            @Override
            public void onDocMotion() {

            }

            // Taps on page items are only logged here; no mode or flag changes, whatever the
            // current mode.
            @Override
            public void onHit(Hit item) {

                Log.e("entertainx", "xx onHit");
                switch (EditPDFActivity.this.mode) {
                    case FilePickModes.ANNOTATE:
                        Log.e("entertainx", "xx onHit Annot");
                        break;
                    case FilePickModes.DELETE:
                        Log.e("entertainx", "xx onHit Delete");
                        Log.e("entertainx", "xx onHit default");
                        break;
                    default:
                        Log.e("entertainx", "xx onHit default");
                        break;

                }
            }
        };
        // Pages are rendered from core by this adapter until a restored reflow state swaps it
        // below.
        mDocView.setAdapter(new MuPDFPageAdapter(this, this, core));

        // On a hit the result is stored in the shared SearchTaskResult slot, the view jumps to the
        // hit's page, and resetupChildren makes the page views redraw so the hit areas are marked.
        searchTask = new SearchTask(this, core) {

            @Override
            public void onTextFound(SearchTaskResult result) {
                SearchTaskResult.set(result);
                // Ask the ReaderView to move to the resulting page
                mDocView.setDisplayedViewIndex(result.pageNumber);
                mDocView.resetupChildren();
            }

        };

        // Make the buttons overlay, and store all its
        // controls in variables
        buttonsView = getLayoutInflater().inflate(R.layout.activity_edit_pdf, null);

        backButton = buttonsView.findViewById(R.id.back);
        infoButton = buttonsView.findViewById(R.id.ll_info);
        doneButton = buttonsView.findViewById(R.id.done);
        applyChangesButton = buttonsView.findViewById(R.id.ll_applychanges);
        fileNameView = buttonsView.findViewById(R.id.fileName);
        dateView = buttonsView.findViewById(R.id.date);
        sizeView = buttonsView.findViewById(R.id.size);
        pageCountView = buttonsView.findViewById(R.id.numberOfPages);
        detailsView = buttonsView.findViewById(R.id.ll_details);
        toolsScrollView = buttonsView.findViewById(R.id.scrollview);
        mainBar = buttonsView.findViewById(R.id.ll_mainview);
        toolsBar = buttonsView.findViewById(R.id.ll_bgtools);

        pageNumberView = buttonsView.findViewById(R.id.pageNumber);
        searchButton = buttonsView.findViewById(R.id.searchButton);
        searchBar = buttonsView.findViewById(R.id.topBar1Search);
        searchBackView = buttonsView.findViewById(R.id.searchBack);
        searchForwardView = buttonsView.findViewById(R.id.searchForward);
        searchText = buttonsView.findViewById(R.id.searchText);

        eraserContainer = buttonsView.findViewById(R.id.view_eraser);

        eraserIcon = buttonsView.findViewById(R.id.ll_eraser);
        eraserLabel = buttonsView.findViewById(R.id.tv_eraser);

        brushContainer = buttonsView.findViewById(R.id.view_brush);
        brushIcon = buttonsView.findViewById(R.id.ll_brush);
        brushLabel = buttonsView.findViewById(R.id.tv_brush);

        highlightContainer = buttonsView.findViewById(R.id.view_highlight);
        highlightIcon = buttonsView.findViewById(R.id.ll_highlight);
        highlightLabel = buttonsView.findViewById(R.id.tv_highlight);

        underlineContainer = buttonsView.findViewById(R.id.view_underline);
        underlineIcon = buttonsView.findViewById(R.id.ll_underline);
        underlineLabel = buttonsView.findViewById(R.id.tv_underline);

        strikeoutContainer = buttonsView.findViewById(R.id.view_strikeout);
        strikeoutIcon = buttonsView.findViewById(R.id.ll_strikeout);
        strikeoutLabel = buttonsView.findViewById(R.id.tv_strikeout);


        MuPDFCore.gprfSupported();
        // The search bar and the apply button start hidden; searchModeOn and the tool handlers
        // make them visible.
        searchBar.setVisibility(View.GONE);
        applyChangesButton.setVisibility(View.GONE);

        int numItems = core.countPages();

        int max = Math.max(numItems - 1, 1);
        int progressIncrements = ((max + 10 - 1) / max);

        // The search button only opens search mode; a search itself starts from the keyboard
        // action, the Enter key or the arrow buttons.
        searchButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                searchModeOn();
            }
        });

        // Both arrows stay disabled until the field holds at least one character, and
        // afterTextChanged keeps them in step with the text.
        searchBackView.setEnabled(false);
        searchForwardView.setEnabled(false);
        searchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                boolean haveText = s.toString().length() > 0;
                searchBackView.setEnabled(haveText);
                searchForwardView.setEnabled(haveText);

                // Remove any previous search results
                if (SearchTaskResult.get() != null && !searchText.getText().toString().equals(SearchTaskResult.get().txt)) {
                    SearchTaskResult.set(null);
                    mDocView.resetupChildren();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {
            }
        });

        // The keyboard's Done action starts a forward search; returning false lets the default
        // editor handling run afterwards.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    search(1);
                }
                return false;
            }
        });

        // A hardware Enter key press also searches forward; only the ACTION_DOWN event counts, and
        // returning false lets the key still reach the field.
        searchText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    search(1);
                }
                return false;
            }
        });

        // direction -1 searches towards earlier pages and 1 towards later ones, matching the
        // forward button below.
        searchBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("in_editpdf", "search_back");
                search(-1);

            }
        });

        searchForwardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("in_editpdf", "search_fwd");
                search(1);
            }
        });

        // The page last stored in onPause or onSaveInstanceState for this file name is reopened,
        // with 0 (the first page) when nothing is stored; the key uses only the name after the
        // last slash, so same-named files in different folders share it.
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        mDocView.setDisplayedViewIndex(prefs.getInt("page" + fileName, 0));

        // Buttons are shown unless the previous instance recorded them as hidden; a fresh start
        // has no bundle and shows them.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("ButtonsHidden", false))
            showButtons();

        // The search bar is reopened if the activity was in search mode when its state was saved.
        if (savedInstanceState != null && savedInstanceState.getBoolean("SearchMode", false))
            searchModeOn();

        // Reenstate last state if it was recorded
        if (savedInstanceState != null && savedInstanceState.getBoolean("ReflowMode", false)) {
            // Reflow view is restored by replacing the page adapter with the reflow adapter and
            // turning link highlighting off before a refresh.
            reflowMode = true;
            mDocView.setAdapter(new MuPDFReflowAdapter(this, core));
            mDocView.setLinksHighlighted(false);
            mDocView.refresh(false);
        }

        RelativeLayout layout = new RelativeLayout(this);

        // The overlay is added before the document view, so mDocView is stacked above it; the
        // margins set below keep the document clear of the top and bottom bars.
        layout.addView(buttonsView);
        layout.addView(mDocView);
        setContentView(layout);


        // Bar heights are only known after the first layout pass, so the margins are set in a
        // global layout callback; with a 56 px top bar and a 72 px tool bar the document gets a 56
        // px top margin and a 72 px bottom margin. The listener removes itself, so this happens
        // once.
        detailsView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MarginLayoutParams p = (MarginLayoutParams) mDocView.getLayoutParams();
                        p.setMargins(0, mainBar.getHeight(), 0, toolsBar.getHeight());
                        mDocView.requestLayout();
                        detailsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        // For GPROOF files the intent's startingPage extra (default 0) overrides the page restored
        // from preferences.
        if (core.fileFormat().equals("GPROOF"))
            mDocView.setDisplayedViewIndex(getIntent().getIntExtra("startingPage", 0));
    }

    /**
     * Tool identifiers understood by selectTool; they only choose which toolbar button is drawn as
     * selected.
     */
    public class EditModes {
        public static final int ERASER = 0;
        public static final int BRUSH = 1;
        public static final int HIGHLIGHT = 2;
        public static final int UNDERLINE = 3;
        public static final int STRIKEOUT = 4;
    }

    /**
     * Values for the mode field: VIEW is the idle state, CREATE means a markup or ink edit is
     * pending, DELETE means the eraser is active, and SEARCH means the search bar is open.
     */
    private class FilePickModes {
        public static final int VIEW = 1;
        public static final int ANNOTATE = 2;
        public static final int DELETE = 3;
        public static final int COPY = 4;
        public static final int CREATE = 5;
        public static final int SEARCH = 6;

    }

    @Override
    public void onBackPressed() {
        // In search mode back only closes the search bar and stays on this screen.
        if (mode == FilePickModes.SEARCH) {
            searchModeOff();
        } else {
            // With unsaved changes the user is asked before leaving, unless skipBackConfirm was
            // set; without changes, or with no open core, the default back handling runs and
            // finishes the activity.
            if (core != null && core.hasChanges()) {
                // The soft keyboard is hidden first so it is not left open over the dialog.
                AppUtils.hideKeyboard(getApplicationContext(), getWindow().getDecorView());
                if (!skipBackConfirm) {
                    backDialog = new Dialog(EditPDFActivity.this);
                    backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    backDialog.setContentView(R.layout.dialog_backpress);
                    backDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    WindowHelper.setBackgroundColor(0, backDialog.getWindow());
                    backDialog.setCanceledOnTouchOutside(true);
                    backDialog.setCancelable(true);

                    TextView no = backDialog.findViewById(R.id.tv_cancel);
                    TextView yes = backDialog.findViewById(R.id.tv_yes);
                    // What happens on dismiss, cancel, No and Yes is left to these listener
                    // classes, each given this activity so they can act on its state.
                    backDialog.setOnDismissListener(new BackDismissListener(this));
                    backDialog.setOnCancelListener(new BackCancelListener(this));
                    no.setOnClickListener(new BackNoClickListener(this));
                    yes.setOnClickListener(new BackYesClickListener(this));
                    backDialog.show();
                    // Returning here skips super.onBackPressed, so the activity stays open until
                    // one of the dialog's listeners acts.
                    return;
                }

                skipBackConfirm = false;

            }
            super.onBackPressed();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A core handed over from a previous instance is reused, and the file name is read back
        // from the saved bundle for the page-preference key.
        if (core == null) {
            core = (MuPDFCore) getLastNonConfigurationInstance();

            if (savedInstanceState != null && savedInstanceState.containsKey("FileName")) {
                fileName = savedInstanceState.getString("FileName");
            }
        }

        // The intent must carry a data URI; filePath is taken from uri.toString() just below, so a
        // missing URI fails there before any document is opened.
        Uri uri = getIntent().getData();

        getIntent().getStringExtra(AppUtils.EXTRA_FILE_NAME);
        int resultCode = getIntent().getIntExtra(AppUtils.EXTRA_RESULT_CODE, 0);
        // The password may be null when the extra is absent; it is passed to authenticatePassword,
        // PageCounter and the thumbnail intent as it is.
        password = getIntent().getStringExtra(AppUtils.EXTRA_PASSWORD);
        boolean fromCombine = getIntent().getBooleanExtra(AppUtils.EXTRA_FROM_COMBINE, false);

        filePath = uri.toString();


        if (core == null) {

            String path = null;

            {
                // A plain file path (no scheme) is opened as it is, so a name holding "#" or "%"
                // stays whole. Otherwise the encoded path is decoded, so
                // "file:///sdcard/my%20file.pdf" opens as "/sdcard/my file.pdf". A URI without a
                // path falls back to its full string.
                path = uri.getScheme() == null ? uri.toString() : Uri.decode(uri.getEncodedPath());
                if (path == null)
                    path = uri.toString();
                Log.e("in_edit_pdf", "encode_path " + path);
            }


            try {
                // openDocument also stores the new core in the field and sets fileName, and it
                // returns null instead of throwing when the document cannot be built.
                core = openDocument(path);
                if (core == null) {
                    Log.e("in_edit_pdf", "core_null_still");
                } else {
                    // Search results from a previously opened document are cleared so none are
                    // drawn on this one.
                    SearchTaskResult.set(null);

                    Log.e("in_edit_pdf", "path " + filePath);
                    Log.e("in_edit_pdf", "has_password " + (password != null && !password.isEmpty()));

                    // The password is applied before createUI, which counts pages and attaches the
                    // page adapter.
                    core.authenticatePassword(password);

                    // createUI must run before loadFileInfo and resetToolbar, because both write
                    // to views that createUI binds.
                    createUI(savedInstanceState);

                    boolean haveInk = core.canProof();

                    // GPROOF documents get no search button; it is made invisible so the bar's
                    // layout keeps its space.
                    if (core.fileFormat().equals("GPROOF")) {
                        searchButton.setVisibility(View.INVISIBLE);
                    }
                    loadFileInfo();
                    resetToolbar();
                }

                // Ads
                AdManagerAdRequest adRequestInterstitial = new AdManagerAdRequest.Builder().build();
                // The interstitial is requested in the background; AdLoadListener receives the
                // outcome.
                AdManagerInterstitialAd.load(this, getString(R.string.ad_manager_interstitial), adRequestInterstitial,
                        new AdLoadListener(this));

            } catch (Exception e) {
                Log.e("in_edit_pdf", "problem with file");
                // A half-opened document is dropped, so the check below reports it and closes.
                if (core != null)
                    core.onDestroy();
                core = null;
            }

        }
        // Covers both a failed open and a thrown exception; finishing and returning here keeps the
        // listener setup below from touching views that createUI never bound.
        if (core == null) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // The tutorial dialog is built on each press and its text and picture follow the active
        // tool flag; for the brush none of the four flags is set, so the layout's own default text
        // and image stay.
        infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tutorialDialog = new Dialog(EditPDFActivity.this);
                tutorialDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                tutorialDialog.setContentView(R.layout.dialog_tutorial);
                tutorialDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowHelper.setBackgroundColor(0, tutorialDialog.getWindow());
                tutorialDialog.setCanceledOnTouchOutside(true);
                tutorialDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
                tutorialDialog.setCancelable(true);
                LinearLayout ll_main = tutorialDialog.findViewById(R.id.ll_main);
                LinearLayout ll_view = tutorialDialog.findViewById(R.id.ll_view);
                TextView tv_ttile = tutorialDialog.findViewById(R.id.tv_ttile);
                TextView tv_message = tutorialDialog.findViewById(R.id.tv_message);
                ImageView iv_tutorial = tutorialDialog.findViewById(R.id.iv_tutorial_image);
                TextView tv_done = tutorialDialog.findViewById(R.id.tv_done);

                if (eraseMode) {
                    tv_ttile.setText(getString(R.string.title_erase));
                    tv_message.setText(getString(R.string.message_erase));
                    iv_tutorial.setImageResource(R.drawable.tutorial_erase);
                } else if (highlightMode) {
                    tv_ttile.setText(getString(R.string.title_highlight));
                    tv_message.setText(getString(R.string.message_highlight));
                    iv_tutorial.setImageResource(R.drawable.tutorial_highlight);
                } else if (underlineMode) {
                    tv_ttile.setText(getString(R.string.title_underline));
                    tv_message.setText(getString(R.string.message_underline));
                    iv_tutorial.setImageResource(R.drawable.tutorial_underline);
                } else if (strikeOutMode) {
                    tv_ttile.setText(getString(R.string.title_strikeout));
                    tv_message.setText(getString(R.string.message_strikeout));
                    iv_tutorial.setImageResource(R.drawable.tutorial_strikeout);
                }

                // The outer area and the inner panel get separate touch and click listeners, and
                // the done label its own listener, so a press outside the panel and a press inside
                // it can be handled differently.
                ll_main.setOnTouchListener(new TutorialTouchListener(EditPDFActivity.this));
                ll_main.setOnClickListener(new TutorialClickListener(EditPDFActivity.this));
                ll_view.setOnClickListener(new TutorialInnerClickListener(EditPDFActivity.this));
                tv_done.setOnClickListener(new TutorialDoneListener(EditPDFActivity.this));
                tutorialDialog.show();
            }
        });

        // The on-screen back button takes the same path as the system back key, confirmation
        // dialog included.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        applyChangesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Apply first closes search if it is open; otherwise it commits the active tool's
                // pending edit, then swaps the apply button back for the done button.
                if (mode == FilePickModes.SEARCH) {
                    searchModeOff();
                } else {
                    // For the eraser the selected annotation is deleted only while mode is DELETE;
                    // in every case the eraser branch returns to VIEW with the reader in Viewing
                    // mode and refreshes the pages.
                    if (eraseMode) {
                        if (mode == FilePickModes.DELETE) {
                            OnDeleteButtonClick(v);
                            eraseMode = false;
                            resetToolbar();
                        }
                        mode = FilePickModes.VIEW;
                        mDocView.setMode(MuPDFReaderView.Mode.Viewing);
                        mDocView.refresh(false);
                    } else if (highlightMode || strikeOutMode || underlineMode) {
                        // A markup tool commits only while the reader is in Selecting mode and
                        // mode is CREATE; OnAcceptButtonClick then applies the annotation and
                        // returns to VIEW, after which the three markup flags and the toolbar are
                        // cleared.
                        if (mDocView.getMode() == MuPDFReaderView.Mode.Selecting)
                            if (mode == FilePickModes.CREATE) {
                                OnAcceptButtonClick(v);
                                highlightMode = false;
                                strikeOutMode = false;
                                underlineMode = false;
                                resetToolbar();
                            }

                    }

                    applyChangesButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                }


            }
        });

        doneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Done closes search if it is open; otherwise it asks for confirmation only when
                // core reports unsaved changes, and with none it shows a short message and stays
                // on the screen.
                if (mode == FilePickModes.SEARCH) {
                    searchModeOff();
                } else {

                    if (core != null && core.hasChanges()) {
                        confirmDialog = new Dialog(EditPDFActivity.this);
                        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        confirmDialog.setContentView(R.layout.dialog_confimration);
                        confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        WindowHelper.setBackgroundColor(0, confirmDialog.getWindow());
                        confirmDialog.setCanceledOnTouchOutside(true);
                        confirmDialog.setCancelable(true);

                        TextView tv_title = confirmDialog.findViewById(R.id.tv_ttile);
                        TextView tv_message = confirmDialog.findViewById(R.id.tv_message);
                        TextView tv_no = confirmDialog.findViewById(R.id.tv_no);
                        TextView tv_done = confirmDialog.findViewById(R.id.tv_done);

                        // The No and Done labels are handled by listener classes given this
                        // activity; closing the dialog after a save is done in OnSaveButtonClick.
                        tv_no.setOnClickListener(new ConfirmNoListener(EditPDFActivity.this));
                        tv_done.setOnClickListener(new ConfirmDoneListener(EditPDFActivity.this));
                        confirmDialog.show();
                    } else {

                        Toast.makeText(EditPDFActivity.this, "No Changes Found", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        eraserContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // While searching, a tool press only closes search; the tool is chosen with the
                // next press.
                if (mode == FilePickModes.SEARCH) {
                    searchModeOff();
                } else {
                    OnEraserButtonClick(v);
                }
                // The tool strip is scrolled to its left end after the eraser or brush is pressed
                // and to its right end after underline or strikeout.
                toolsScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            }
        });
        brushContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The brush container itself is passed in, and its selected state is what
                // OnInkButtonClick uses to toggle drawing on and off.
                OnInkButtonClick(v);
                toolsScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            }
        });
        highlightContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mode == FilePickModes.SEARCH) {
                    searchModeOff();
                } else {
                    OnHighlightButtonClick(v);
                }
            }
        });
        underlineContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mode == FilePickModes.SEARCH) {
                    searchModeOff();
                } else {
                    OnUnderlineButtonClick(v);
                }
                toolsScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });

        strikeoutContainer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mode == FilePickModes.SEARCH) {
                    searchModeOff();
                } else {
                    OnStrikeOutButtonClick(v);
                }
                toolsScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });


        // FIREBASE
        Bundle params = new Bundle();
        // A screen_view event named after this class is logged to Firebase Analytics each time the
        // activity is created.
        params.putString("screen_name", getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
    }


    @Override
    public boolean onSearchRequested() {
        Log.e("entertainx", "onSearchRequested");
        // A search request while the bars are shown in search mode marks them hidden and closes
        // the keyboard; in every other case the bars are shown and search mode starts.
        if (buttonsShown && mode == FilePickModes.SEARCH) {
            Log.e("entertainx", "hidebuttons xx");
            if (buttonsShown) {
                buttonsShown = false;
                hideKeyboard();
            }
        } else if (!buttonsShown) {
            showButtons();
            searchModeOn();
        } else {
            showButtons();
            searchModeOn();
        }

        return super.onSearchRequested();
    }

    @Override
    public void onStart() {
        // Alerts are started on the core before the polling task begins; any earlier task is
        // cancelled first, so at most one runs, and it gets a new thread through
        // ThreadPerTaskExecutor.
        if (core != null) {
            core.startAlerts();

            alertsActive = true;

            if (alertsTask != null) {
                alertsTask.cancel(true);
                alertsTask = null;
            }

            alertsTask = new AlertsTask(this);

            alertsTask.executeOnExecutor(new ThreadPerTaskExecutor());
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        // The flag is cleared and the task cancelled before core.stopAlerts, so the task stops
        // listening before the core's alerts end.
        if (core != null) {
            alertsActive = false;

            if (alertsTask != null) {
                alertsTask.cancel(true);
                alertsTask = null;
            }
            core.stopAlerts();
        }
        super.onStop();
    }


    /**
     * Does nothing when search mode is already on; otherwise focuses the search field, asks the
     * keyboard to open and shows the search bar.
     */
    public void searchModeOn() {

        if (mode != FilePickModes.SEARCH) {
            mode = FilePickModes.SEARCH;

            searchText.requestFocus();
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mgr != null) {
                mgr.showSoftInput(searchText, 0);
            }

            searchBar.setVisibility(View.VISIBLE);

        }


    }


    /**
     * Runs only the first time after buttonsShown was false: it sets the flag, writes the current
     * page label as "index+1 / total" and, in search mode, reopens the keyboard; it never changes
     * any view's visibility.
     */
    public void showButtons() {

        Log.e("entertainx", "showbuttons" + buttonsShown);
        if (core == null)
            return;
        if (!buttonsShown) {
            buttonsShown = true;
            int index = mDocView.getDisplayedViewIndex();

            if (core != null)
                pageNumberView.setText(String.format("%d / %d", index + 1, core.countPages()));

            {
                if (mode == FilePickModes.SEARCH) {
                    searchText.requestFocus();

                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mgr != null) {
                        mgr.showSoftInput(searchText, 0);
                    }

                }

            }
        }
    }

    /**
     * Uses the search field's window token, so it can only run after createUI has bound
     * searchText.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    /**
     * Applies acceptMode to the page view now displayed: markupSelection adds the annotation type
     * for the current text selection, saveDraw stores the ink strokes, and copySelection copies
     * the selected text. A false result, or no displayed page view, shows a message; every call
     * ends with mode VIEW, the reader in Viewing mode and a refresh.
     */
    public void OnAcceptButtonClick(final View v) {
        Log.e("save", "here accept");

        Log.e("entertainx", "OnAceeptbutton  mAcceptMode " + acceptMode);
        MuPDFView pageView = (MuPDFView) mDocView.getDisplayedView();
        boolean success = false;
        switch (acceptMode) {
            case Highlight:
                Log.e("entertainx", "OnAceeptbutton Highlight " + acceptMode);
                // With Highlight chosen but no text selected, success stays false, so the
                // no_text_selected message appears and the view still returns to Viewing.
                if (pageView != null)
                    success = pageView.markupSelection(Annotation.Type.HIGHLIGHT);
                mode = FilePickModes.ANNOTATE;
                if (!success)
                    Toast.makeText(EditPDFActivity.this, getString(R.string.no_text_selected), Toast.LENGTH_SHORT).show();
                break;
            case Underline:
                Log.e("entertainx", "OnAceeptbutton Underline " + acceptMode);
                if (pageView != null)
                    success = pageView.markupSelection(Annotation.Type.UNDERLINE);
                mode = FilePickModes.ANNOTATE;
                if (!success)
                    Toast.makeText(EditPDFActivity.this, getString(R.string.no_text_selected), Toast.LENGTH_SHORT).show();
                break;
            case StrikeOut:
                if (pageView != null)
                    success = pageView.markupSelection(Annotation.Type.STRIKEOUT);
                mode = FilePickModes.ANNOTATE;
                if (!success)
                    Toast.makeText(EditPDFActivity.this, getString(R.string.no_text_selected), Toast.LENGTH_SHORT).show();
                break;
            case Ink:
                if (pageView != null)
                    success = pageView.saveDraw();
                mode = FilePickModes.ANNOTATE;
                if (!success)
                    Toast.makeText(EditPDFActivity.this, getString(R.string.nothing_to_save), Toast.LENGTH_SHORT).show();
                break;
            // CopyText is the only case that reports success as well as failure, showing
            // copied_to_clipboard when the copy worked.
            case CopyText:
                Log.e("entertainx", "OnAceeptbutton CopyText " + acceptMode);
                if (pageView != null)
                    success = pageView.copySelection();
                mode = FilePickModes.COPY;
                if (!success)
                    Toast.makeText(EditPDFActivity.this, getString(R.string.no_text_selected), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(EditPDFActivity.this, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
        }
        mode = FilePickModes.VIEW;
        mDocView.setMode(MuPDFReaderView.Mode.Viewing);
        mDocView.refresh(false);

        Log.e("mode", mDocView.getMode().name());

    }

    /**
     * Drops both the text selection and any unsaved drawing on the displayed page, then returns
     * the reader to Viewing and mode to VIEW without adding anything to the document.
     */
    public void OnCancelAcceptButtonClick(View v) {
        MuPDFView pageView = (MuPDFView) mDocView.getDisplayedView();
        if (pageView != null) {
            pageView.deselectText();
            pageView.cancelDraw();
        }
        mDocView.setMode(MuPDFReaderView.Mode.Viewing);

        mode = acceptMode == AcceptMode.Underline ? FilePickModes.COPY : FilePickModes.ANNOTATE;
        mode = FilePickModes.VIEW;
    }

    /**
     * Clears the selected annotation without deleting it, then returns to VIEW and updates the bar
     * state through showButtons.
     */
    public void OnCancelDeleteButtonClick(View v) {
        Log.e("entertainx", "OnCancelDeleteButtonClick menu");
        MuPDFView pageView = (MuPDFView) mDocView.getDisplayedView();
        if (pageView != null) {
            pageView.deselectAnnotation();
        }
        mode = FilePickModes.VIEW;
        showButtons();
    }

    public void OnCancelSearchButtonClick(View v) {
        searchModeOff();
    }

    /**
     * Deletes the annotation selected on the displayed page; when nothing was selected a message
     * says so, and with no displayed page view nothing is deleted and no message appears. Mode
     * ends at VIEW and the pages are refreshed so a removal shows.
     */
    public void OnDeleteButtonClick(View v) {
        MuPDFView pageView = (MuPDFView) mDocView.getDisplayedView();
        int count = mDocView.getCount();


        boolean success = false;
        if (pageView != null) {
            success = pageView.deleteSelectedAnnotation();

            if (!success)
                Toast.makeText(EditPDFActivity.this, "No area selected! ", Toast.LENGTH_SHORT).show();
        }

        mode = FilePickModes.ANNOTATE;
        mode = FilePickModes.VIEW;
        mDocView.refresh(false);

        showButtons();
    }


    /**
     * Clears the three markup flags and, when the eraser was not already active, selects it, swaps
     * the done button for apply and sets mode to DELETE; the reader stays in Viewing mode. A
     * second press while the eraser is active changes nothing.
     */
    public void OnEraserButtonClick(View v) {
        highlightMode = false;
        underlineMode = false;
        strikeOutMode = false;
        if (!eraseMode) {
            eraseMode = true;

            resetToolbar();
            selectTool(EditModes.ERASER);

            mDocView.refresh(false);

            showButtons();

            applyChangesButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
            mode = FilePickModes.DELETE;

            mDocView.setMode(MuPDFReaderView.Mode.Viewing);
        }
    }

    /**
     * Selects the highlight tool unless it is already active: the reader goes to Selecting mode so
     * a drag marks text, acceptMode becomes Highlight and mode becomes CREATE, which the apply
     * button or OnSaveButtonClick later commits.
     */
    public void OnHighlightButtonClick(View v) {
        eraseMode = false;
        underlineMode = false;
        strikeOutMode = false;
        if (!highlightMode) {
            Log.e("in_edit", "highlight_view_now_selected");
            highlightMode = true;


            resetToolbar();
            selectTool(EditModes.HIGHLIGHT);

            mDocView.refresh(false);

            showButtons();

            applyChangesButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);

            acceptMode = AcceptMode.Highlight;
            mode = FilePickModes.CREATE;
            mDocView.setMode(MuPDFReaderView.Mode.Selecting);
        }
    }

    /**
     * Toggles drawing through the pressed view's selected state. On the first press any pending
     * edit is committed first (a CREATE action through OnAcceptButtonClick, an erase through
     * OnDeleteButtonClick), then the reader enters Drawing mode with acceptMode Ink. On the next
     * press the toolbar is reset and OnAcceptButtonClick saves the strokes. Neither path changes
     * the four tool flags or swaps the apply and done buttons.
     */
    public void OnInkButtonClick(View view) {


        if (!view.isSelected()) {
            resetToolbar();
            selectTool(EditModes.BRUSH);
            switch (mode) {
                case FilePickModes.VIEW:

                    break;
                case FilePickModes.CREATE:
                    OnAcceptButtonClick(view);
                    switch (acceptMode) {

                        case Highlight:
                            break;
                        case Underline:
                            break;
                        case Ink:
                            break;
                        case StrikeOut:
                            break;
                    }
                    break;
                case FilePickModes.DELETE:
                    OnDeleteButtonClick(view);
                    break;

            }
            view.setSelected(true);
            mode = FilePickModes.CREATE;
            acceptMode = AcceptMode.Ink;
            mDocView.setMode(MuPDFReaderView.Mode.Drawing);
        } else {
            view.setSelected(false);
            resetToolbar();
            OnAcceptButtonClick(view);
        }


    }

    /**
     * Selects the strikeout tool unless it is already active, in the same way as highlight:
     * Selecting mode, acceptMode StrikeOut and mode CREATE.
     */
    public void OnStrikeOutButtonClick(View v) {
        eraseMode = false;
        highlightMode = false;
        underlineMode = false;
        if (!strikeOutMode) {
            Log.e("in_edit", "highlight_view_now_selected");
            strikeOutMode = true;


            resetToolbar();
            selectTool(EditModes.STRIKEOUT);
            mDocView.refresh(false);

            showButtons();

            applyChangesButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);

            acceptMode = AcceptMode.StrikeOut;
            mode = FilePickModes.CREATE;
            mDocView.setMode(MuPDFReaderView.Mode.Selecting);
        }
    }

    /**
     * Selects the underline tool unless it is already active: Selecting mode, acceptMode Underline
     * and mode CREATE, committed later through the apply button.
     */
    public void OnUnderlineButtonClick(View v) {
        eraseMode = false;
        highlightMode = false;
        strikeOutMode = false;
        if (!underlineMode) {
            Log.e("in_edit", "highlight_view_now_selected");
            underlineMode = true;

            resetToolbar();

            selectTool(EditModes.UNDERLINE);

            mDocView.refresh(false);

            showButtons();

            applyChangesButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);

            acceptMode = AcceptMode.Underline;
            mode = FilePickModes.CREATE;
            mDocView.setMode(MuPDFReaderView.Mode.Selecting);
        }
    }

    /**
     * Hands the saved file, as a one-item path list with the edit action and the password, to the
     * thumbnail screen and finishes this activity so back does not return to it.
     */
    public void openThumbnails() {

        Intent intent = new Intent(this, PDFThumbnailActivity.class);
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(filePath);
        intent.putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, paths);
        intent.putExtra(AppUtils.EXTRA_ACTION, AppUtils.ACTION_EDIT);
        intent.putExtra(AppUtils.EXTRA_PASSWORD, password);
        startActivity(intent);
        finish();
    }


    /**
     * Fills the details views: the page count from PageCounter, the file size, the modification
     * time and the file name. When PageCounter throws an IOException, pageCount keeps its earlier
     * value, 0 on a first load.
     */
    public void loadFileInfo() {
        if (filePath != null) {
            try {

                // The password bytes come from String.getBytes(), so the platform's default
                // charset decides their encoding; a null password is passed as null.
                pageCount = new PageCounter(filePath, password == null ? null : password.getBytes()).getPageCount();
                Log.e("in_split", "page_numbers " + pageCount);
            } catch (IOException e) {
                Log.e("in_split", "exception " + e.getMessage());
                e.printStackTrace();
            }
        }


        File file = new File(filePath);
        long sizeMB = FileSizeCalc.divideFileLength(file, 1024L, 1024L);
        // When the MB figure from FileSizeCalc is 0, the size drops to KB by integer division and
        // then to bytes: 300000 bytes gives 292 KB, while 500 bytes gives 0 KB and shows "500
        // Bytes".
        if (sizeMB == 0) {
            long sizeKb = file.length() / 1024;
            LabelSetter.setLabel(sizeKb, " KB", sizeView);
            if (sizeKb == 0) {
                sizeView.setText(file.length() + " Bytes");
            }
        } else {
            LabelSetter.setLabel(sizeMB, " MB", sizeView);
        }

        // The pattern gives day, short month name, two-digit year, then 12-hour time with an AM/PM
        // marker, formatted in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy | hh:mm a");
        Date resultdate = new Date(file.lastModified());
        dateView.setText(sdf.format(resultdate));

        // The label shows everything after the last slash of filePath, which is the URI string, so
        // percent-encoded characters in the name stay encoded.
        fileNameView.setText(filePath.substring(filePath.lastIndexOf("/") + 1));

        pageCountView.setText(pageCount + " Pages");
    }


    /**
     * Keeps the part after the last '/' as fileName, which is also the page-preference key:
     * "/sdcard/docs/a.pdf" gives "a.pdf", and a name without a slash stays as it is. It then
     * builds the core, stores it in the field and returns it, or returns null when the constructor
     * throws an exception or runs out of memory.
     */
    public MuPDFCore openDocument(String filename) {
        String name = null;

        try {
            int slash = filename.lastIndexOf('/');
            if (slash == -1)
                name = filename;
            else
                name = filename.substring(slash + 1);
            fileName = name;
            System.out.println("Trying to open " + filename);

            try {
                core = new MuPDFCore(this, filename);
                // New file: drop the old outline data
                OutlineActivityData.set(null);
            } catch (Exception e) {
                Log.e("in_edit_pdf", "catch_exception " + e.getMessage());
                return null;
            } catch (OutOfMemoryError e) {
                //  out of memory is not an Exception, so we catch it separately.
                Log.e("in_edit_pdf", "catch_memory " + e.getMessage());
                return null;
            }

            return core;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onDestroy() {
        Log.e("entertainx", "onDestroy");
        if (mDocView != null) {
            // Each page view releases its bitmaps before the core is destroyed.
            mDocView.applyToChildren(new ReaderView.ViewMapper() {
                @Override
                public void applyToView(View view) {
                    ((MuPDFView) view).releaseBitmaps();
                }
            });
        }
        if (core != null)
            core.onDestroy();
        // The alerts task is cancelled and the core reference cleared, so onStop and the other
        // lifecycle calls find nothing left to act on.
        if (alertsTask != null) {
            alertsTask.cancel(true);
            alertsTask = null;
        }
        core = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.e("entertainx", "onpause");
        super.onPause();

        // A running search is stopped so it does not keep working while the activity is paused.
        if (searchTask != null)
            searchTask.stop();

        if (fileName != null && mDocView != null) {
            SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("page" + fileName, mDocView.getDisplayedViewIndex());
            // commit writes synchronously, so the page index is stored before this call returns.
            edit.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("entertainx", "onsaveinstance");
        if (fileName != null && mDocView != null) {
            // The file name goes into the bundle so onCreate can rebuild the preference key even
            // before a document is opened again.
            outState.putString("FileName", fileName);

            // Store current page in the prefs against the file name,
            // so that we can pick it up each time the file is loaded
            // Other info is needed only for screen-orientation change,
            // so it can go in the bundle
            SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt("page" + fileName, mDocView.getDisplayedViewIndex());
            edit.commit();
        }

        // Each flag is written only when it is true, because createUI reads all three with a
        // default of false.
        if (!buttonsShown)
            outState.putBoolean("ButtonsHidden", true);


        if (mode == FilePickModes.SEARCH)
            outState.putBoolean("SearchMode", true);

        if (reflowMode)
            outState.putBoolean("ReflowMode", true);
    }

    @Override
    public void performPickFor(FilePicker picker) {
        // The chooser is started with a custom action and request code FILEPICK_REQUEST, so its
        // result comes back tagged with that code.
        Intent intent = new Intent(this, ChoosePDFActivity.class);
        intent.setAction("com.artifex.mupdfdemo.PICK_KEY_FILE");
        startActivityForResult(intent, FILEPICK_REQUEST);
    }

    /**
     * Searches the field's text in the given direction, starting from the page on screen; the last
     * hit's page, or -1 when there is none, tells the task where the previous search stopped.
     */
    public void search(int direction) {
        hideKeyboard();
        int displayPage = mDocView.getDisplayedViewIndex();
        SearchTaskResult r = SearchTaskResult.get();
        int searchPage = r != null ? r.pageNumber : -1;
        searchTask.go(searchText.getText().toString(), direction, displayPage, searchPage);
    }

    /**
     * Does nothing outside search mode; otherwise returns to VIEW, hides the keyboard and the
     * search bar, clears stored results, redraws the pages, empties the field and sets its
     * typeface back to Heebo.
     */
    public final void searchModeOff() {

        if (mode == FilePickModes.SEARCH) {
            mode = FilePickModes.VIEW;
            hideKeyboard();

            searchBar.setVisibility(View.GONE);


            SearchTaskResult.set(null);
            mDocView.resetupChildren();

            if (searchText != null) {
                searchText.setText("");
                Typeface tfHeebo = FontLoader.load(getApplicationContext(), R.font.heebo_variable_font_wght);
                searchText.setTypeface(tfHeebo);
            }

        }
    }

    /**
     * Read by OnSaveButtonClick after saving; while it is null no ad is shown and the thumbnail
     * screen opens directly.
     */
    public AdManagerInterstitialAd interstitialAd;

}
