/*
 * Lets the user reorder, drop and number the pages of one PDF, optionally change its password, and
 * save the result as a new file. onCreate resolves the file to render (renderPath) and the page
 * count. PageLoadTask then renders every page to a bitmap off the main thread and hands
 * pageBitmaps and pageNumbers to PageAdapter, which edits those same two list objects as the grid
 * is dragged. The first Done press swaps to a horizontal thumbnail strip and the second opens a
 * save dialog; PdfExportTask writes the file from inputPath using pageOrder, the password fields
 * and the page-number settings. Many fields are public because listener classes from
 * app.reorder.ui are constructed with this activity, and the export ends by showing a stored
 * interstitial or calling openResult.
 */
package com.galvaro.pdfcombiner.modules.reorder_module;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.BitmapReadyListener;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

import app.pdf.AppUtils;
import app.pdf.FileUtils;
import app.pdf.TrialPagePreviewTask;

import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.LabelSetter;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import helpers.DisplayHelper;
import helpers.WindowHelper;

import i8.i0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import com.lowagie.text.pdf.PdfWriter;

import o8.h3_2;
import o8.x0_2;
import o8.x2_2;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import app.reorder.ui.AdLoadCallback;
import app.reorder.ui.AdShowCallback;
import app.reorder.ui.ApplyColorClickListener;
import app.reorder.ui.AsyncTaskCancelListener;
import app.reorder.ui.AsyncTaskDismissListener;
import app.reorder.ui.BackPressClickListener;
import app.reorder.ui.CancelClickListener;
import app.reorder.ui.CloseDialogClickListener;
import app.reorder.ui.ConfirmPasswordVisibilityToggle;
import app.reorder.ui.DismissDialogClickListener;
import app.reorder.ui.EmptyCancelListener;
import app.reorder.ui.NoOpColorListener;
import app.reorder.ui.PasswordDialogCancelClickListener;
import app.reorder.ui.PasswordDialogDismissListener;
import app.reorder.ui.PasswordDialogTouchListener;
import app.reorder.ui.PasswordSubmitListener;
import app.reorder.ui.PasswordVisibilityToggle;
import app.reorder.ui.PendingColorListener;
import app.reorder.ui.ThumbnailAdapter;

public class RearrangeModuleActivity extends AppCompatActivity {
    /**
     * Set to the output directory, ending in a file separator, when the save dialog opens.
     * getOutputFile appends a title straight onto it, so the trailing separator is what keeps the
     * title a file inside the directory.
     */
    public String outputDir;

    /**
     * Each dialog is kept in a field and replaced whenever it is built again; progressDialog is
     * created and shown by PdfExportTask's constructor and dismissed in its onPostExecute.
     */
    public Dialog backDialog, passwordDialog, progressDialog, saveDialog , colorDialog, addPageDialog;
    /**
     * Taken from the EXTRA_REMOVE_PASSWORD intent extra. When true, the password switch only flips
     * addPasswordEnabled, and the export passes the existing password to stamper.e unless
     * addPasswordEnabled is set.
     */
    public boolean removePassword;
    /**
     * renderPath is what PdfRenderer opens: inputPath when it reads without a password, otherwise
     * a temporary copy, and null when neither works. pageOrder is handed unchanged to the reader's
     * T call during export; getPageOrder builds strings of that comma-joined form, such as
     * "3,1,2". pageLabelText is rebuilt for each page while numbering.
     */
    public String password = "", newPassword, inputPath, renderPath, pageLabelText, pageOrder, passwordText;
    /**
     * tutorialLayout covers the screen until it is dismissed once; progressLayout is shown while
     * PageLoadTask runs.
     */
    public LinearLayout tutorialLayout, backButton, doneButton,
            progressLayout;
    /**
     * These labels, like the panels and icons below, are looked up afresh in each page-number
     * dialog, so they always point at the most recently built dialog.
     */
    public TextView colorLabel, option1Label, option2Label, option3Label, typeLabel;
    public LinearLayout option1Panel, option2Panel, option3Panel, typeTab, colorTab,
              typeOptionsPanel, colorOptionsPanel, optionsView;
    public ImageView previewImage, typeIcon, colorIcon;
    /**
     * Reassigned with each page-number dialog; every change on it sets pageNumberColor and redraws
     * the preview.
     */
    public ColorSeekBar colorSeekBar;

    /**
     * Assigned during export just before the numbering loop and used to measure each label's width
     * for right alignment.
     */
    public o8.c_2 labelFont;
    /**
     * Built from the chosen Android ARGB int channel by channel; for 0xFF336699 that is red 51,
     * green 102, blue 153, alpha 255.
     */
    public java.awt.Color overlayColor;

    /**
     * Holds the draggable page grid; it and editLayout are toggled so that only one of them is
     * visible at a time.
     */
    public FrameLayout rearrangeLayout;

    /**
     * Caches a grid cell's image and page label in the cell's tag, so getView only calls
     * findViewById when it inflates a new cell.
     */
    public static class ViewHolder {

        public ImageView image;
        public TextView pageCount;

        public ViewHolder(ImageView image, TextView pageCount) {
            this.image = image;
            this.pageCount = pageCount;
        }

    }

    /**
     * Back is handled in priority order: a visible tutorial is closed first, then the edit view
     * returns to the grid, then a confirmation dialog opens. Only when exitConfirmed is already
     * true does the activity actually close.
     */
    @Override
    public void onBackPressed() {
        if (tutorialLayout.getVisibility() == View.VISIBLE) {
            tutorialLayout.setVisibility(View.GONE);
            // The tutorial switched the status bar to tutorial_bg, so the normal color is restored
            // here.
            getWindow().setStatusBarColor(ContextCompat.getColor(RearrangeModuleActivity.this, R.color.colorPrimaryDark));


        }else {
            // The keyboard may still be up from the save or password dialogs, so it is hidden
            // before the layouts change.
            AppUtils.hideKeyboard(getApplicationContext(),getWindow().getDecorView());
            if (editLayout.getVisibility() == View.VISIBLE) {
                editLayout.setVisibility(View.GONE);
                rearrangeLayout.setVisibility(View.VISIBLE);
            } else if (!exitConfirmed) {
                // A new confirmation dialog is built on each press; its dismiss, cancel and button
                // listeners all receive this activity.
                backDialog = new Dialog(this);
                backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                backDialog.setContentView(R.layout.dialog_backpress);
                backDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowHelper.setBackgroundColor(Color.TRANSPARENT, backDialog.getWindow());
                backDialog.setCanceledOnTouchOutside(true);
                backDialog.setCancelable(true);
                TextView tv_cancel = (TextView) backDialog.findViewById(R.id.tv_cancel);
                TextView tv_yes = (TextView) backDialog.findViewById(R.id.tv_yes);

                backDialog.setOnDismissListener(new AsyncTaskDismissListener(this));
                backDialog.setOnCancelListener(new AsyncTaskCancelListener(this));
                tv_cancel.setOnClickListener(new DismissDialogClickListener(this));
                tv_yes.setOnClickListener(new BackPressClickListener(this));
                backDialog.show();
            } else {
                // The flag is cleared before closing so it never carries over into a later back
                // press.
                exitConfirmed = false;
                super.onBackPressed();
            }
        }
    }

    /**
     * The banner is added to adContainer in onCreate and sized from the screen width.
     */
    public AdManagerAdView bannerAd;
    public FrameLayout adContainer;

    /**
     * Opened from the "FODLER_LIST" file in private mode; the key is_rearrange_loaded records that
     * the tutorial was dismissed with okButton.
     */
    public SharedPreferences prefs;
    public boolean tutorialShown;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Built on the first Done press from PageAdapter's current lists, so the thumbnail strip shows
     * the order and removals made in the grid.
     */
    public ThumbnailAdapter recyclerAdapter;
    /**
     * Page labels "1" to pageCount in original order. PageAdapter keeps this same list object as
     * pageLabels, so every drag move and removal changes it in place, and getPageOrder reads the
     * edited order from it.
     */
    public ArrayList<String> pageNumbers;
    /**
     * The grid whose drag callbacks are the DragListener methods that PageAdapter implements.
     */
    public DragGridView pageGrid;
    /**
     * Filled once in onCreate with the file name, last-modified time and size of inputPath, and
     * with the page count.
     */
    public TextView dateText, pagesText,  fileNameText, sizeText;
    /**
     * One ARGB_8888 bitmap per page, appended by PageLoadTask on its worker thread and then shared
     * with PageAdapter as the same list object.
     */
    public ArrayList<Bitmap> pageBitmaps = new ArrayList<>();
    /**
     * Null until PageLoadTask finishes; Done stays hidden until then, so the Done handler can use
     * it directly.
     */
    public PageAdapter pageAdapter;
    public RecyclerView pageRecycler;
    public LinearLayout editLayout, okButton;
    /**
     * loadingCountText shows render progress; passTitle switches to the remove-password text when
     * removePassword is set.
     */
    public TextView loadingCountText, passTitle;
    /**
     * Turning either switch on opens its dialog; turning it off clears the matching settings.
     */
    public SwitchCompat passSwitch, pageNumberSwitch;
    /**
     * Shown only while page numbering is enabled; tapping it reopens the page-number dialog with
     * the current style and color.
     */
    public ImageView pageNumberIcon;
    /**
     * pageCount comes from the reader in onCreate, sizes pageNumbers and is the total shown in the
     * loading text.
     */
    public int pageCount, pickedColor;
    /**
     * doInBackground checks isCancelled() before rendering each page, so a cancelled task stops at
     * the next page and empties both page lists.
     */
    public AsyncTask<Void, Integer, Void> loadTask = null;
    /**
     * exitConfirmed decides whether back closes the screen or asks first.
     */
    public boolean isFirstLoad = true,isVisible = true, exitConfirmed = false, useNewPassword = false;
    /**
     * Each export task shows its own progress dialog as soon as it is constructed.
     */
    public PdfExportTask exportTask;
    /**
     * Checked for null after an export; when it is null the result opens directly.
     */
    public AdManagerInterstitialAd interstitialAd;
    /**
     * passwordSet must be true, with newPassword non-null, for the export to set a new password;
     * turning the switch off clears it.
     */
    public boolean passwordSet = false, passwordHidden = true, confirmPasswordHidden = true;
    public String enteredPassword;
    /**
     * Only read when removePassword is true, where it follows the password switch directly.
     */
    public boolean addPasswordEnabled = false;
    /**
     * Becomes true only through the page-number dialog's Done button and is cleared when the
     * switch is turned off.
     */
    public boolean pageNumberEnabled = false;
    /**
     * Style 0 writes "Page 3 of 10", style 1 "3 of 10" and style 2 "3"; the color is an Android
     * ARGB int that starts as black.
     */
    public int pageNumberColor = Color.BLACK, pageNumberStyle = 0;


    /**
     * Gives both tabs their unselected look and hides both option panels and tab labels, leaving
     * callers to mark one tab selected afterwards. It reads view fields that only
     * showPageNumberDialog assigns, so it must not run before that dialog has been built once.
     */
    public void resetTabs(){
        optionsView.setVisibility(View.VISIBLE);
        typeTab.setVisibility(View.VISIBLE);
        colorTab.setVisibility(View.VISIBLE);
        typeIcon.setImageResource(R.drawable.ap_type_unselected);
        typeLabel.setTextColor(getResources().getColor(R.color.hm_categorycolor));
        typeTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        colorIcon.setImageResource(R.drawable.ap_color_unselected);
        colorLabel.setTextColor(getResources().getColor(R.color.hm_categorycolor));
        colorTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        typeLabel.setVisibility(View.GONE) ;
        colorLabel.setVisibility(View.GONE);

        colorOptionsPanel.setVisibility(View.GONE);
        typeOptionsPanel.setVisibility(View.GONE);
    }
    /**
     * Builds a new page-number dialog each time and points the shared view fields at its views.
     * The lookups have to come before updatePreview, resetStyleOptions and resetTabs, which all
     * use those fields. Settings chosen here stay active only through Done; any other way out
     * undoes them through the dismiss listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void showPageNumberDialog(){
        addPageDialog = new Dialog(this);
        addPageDialog.setContentView(R.layout.dialog_addpage);
        addPageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addPageDialog.setCanceledOnTouchOutside(true);
        addPageDialog.setCancelable(true);
        addPageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addPageDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);

        LinearLayout ll_view = (LinearLayout)  addPageDialog.findViewById(R.id.ll_view);
        LinearLayout ll_main = (LinearLayout)  addPageDialog.findViewById(R.id.ll_main);
        LinearLayout ll_done = (LinearLayout)  addPageDialog.findViewById(R.id.tv_done);
        LinearLayout ll_cancel = (LinearLayout)  addPageDialog.findViewById(R.id.tv_cancel);
        colorTab = (LinearLayout) addPageDialog.findViewById(R.id.view_color);
        typeTab = (LinearLayout) addPageDialog.findViewById(R.id.view_type);
        previewImage = (ImageView)  addPageDialog.findViewById(R.id.preview_view);
        optionsView = (LinearLayout)  addPageDialog.findViewById(R.id.ll_optionsview);
        typeIcon = (ImageView)  addPageDialog.findViewById(R.id.ll_type);
        colorIcon = (ImageView)  addPageDialog.findViewById(R.id.ll_color);

        typeLabel = (TextView)  addPageDialog.findViewById(R.id.tv_type);
        colorLabel = (TextView)  addPageDialog.findViewById(R.id.tv_color);

        typeOptionsPanel = (LinearLayout) addPageDialog.findViewById(R.id.ll_typeoptions);
        colorOptionsPanel = (LinearLayout) addPageDialog.findViewById(R.id.ll_coloroptions);

        colorSeekBar = (ColorSeekBar) addPageDialog.findViewById(R.id.color_seek_bar);
        colorSelectionButton = (ImageView) addPageDialog.findViewById(R.id.iv_colorselection);

        option1Label = (TextView)  addPageDialog.findViewById(R.id.tv_option1);
        option2Label = (TextView)  addPageDialog.findViewById(R.id.tv_option2);
        option3Label = (TextView)  addPageDialog.findViewById(R.id.tv_option3);
        option1Panel = (LinearLayout) addPageDialog.findViewById(R.id.ll_option1);
        option2Panel = (LinearLayout) addPageDialog.findViewById(R.id.ll_option2);
        option3Panel = (LinearLayout) addPageDialog.findViewById(R.id.ll_option3);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // The preview box is sized from the screen: 1080 x 2340 pixels gives 720 x 1017 (1080 /
        // 1.5 and 2340 / 2.3, truncated).
        ll_view.setLayoutParams(new LinearLayout.LayoutParams((int)((width)/1.5),  (int)((height)/2.3)));
        option1Label.setSelected(true);
        // The preview is drawn with the current style and color, so reopening the dialog shows
        // what is already chosen.
        updatePreview();
        resetStyleOptions();
        resetTabs();
        // The dialog always opens on the type tab.
        typeOptionsPanel.setVisibility(View.VISIBLE);
        typeLabel.setVisibility(View.VISIBLE);
        typeIcon.setImageResource(R.drawable.ap_type_selected);
        typeLabel.setTextColor(getResources().getColor(R.color.white));
        typeTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradientselection));
        // Highlights and opens the panel of the saved style; a value outside 0 to 2 leaves all
        // three unhighlighted.
        switch (pageNumberStyle) {
            case 0:
                option1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option1Panel.setVisibility(View.VISIBLE);
                break;
            case 1:
                option2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option2Panel.setVisibility(View.VISIBLE);
                break;
            case 2:
                option3Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option3Panel.setVisibility(View.VISIBLE);
                break;
        }
        // Runs on Done, Cancel, back and outside taps alike. Done sets pageNumberEnabled before
        // dismissing, so only the other exits reach the reset, which turns the switch off and
        // restores black and style 0.
        addPageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!pageNumberEnabled) {
                    pageNumberEnabled = false;
                    pageNumberSwitch.setChecked(false);
                    pageNumberColor = Color.BLACK;
                    pageNumberStyle = 0;
                    pageNumberIcon.setVisibility(View.GONE);
                }
            }
        });
        typeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the type panel is hidden, so tapping the tab that is already
                // selected changes nothing.
                if (typeOptionsPanel.getVisibility() != View.VISIBLE ) {
                    resetTabs();
                    resetStyleOptions();
                    colorTab.setVisibility(View.VISIBLE);
                    optionsView.setVisibility(View.VISIBLE);
                    typeLabel.setVisibility(View.VISIBLE) ;
                    typeOptionsPanel.setVisibility(View.VISIBLE);
                    colorOptionsPanel.setVisibility(View.GONE);
                    typeIcon.setImageResource(R.drawable.ap_type_selected);
                    typeLabel.setTextColor(getResources().getColor(R.color.white));
                    typeTab.setBackground(ContextCompat.getDrawable(RearrangeModuleActivity.this, R.drawable.bg_gradientselection));
                    colorTab.setBackground(ContextCompat.getDrawable(RearrangeModuleActivity.this, R.drawable.bg_unselection));
                    switch (pageNumberStyle) {
                        case 0:
                            option1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                            option1Panel.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            option2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                            option2Panel.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            option3Label.setTextColor(getResources().getColor(R.color.colorAccent));
                            option3Panel.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        });
        colorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the type tab: a tap while the color panel is showing is ignored.
                if (colorOptionsPanel.getVisibility() != View.VISIBLE) {
                    resetTabs();
                    typeTab.setVisibility(View.VISIBLE);
                    colorTab.setVisibility(View.VISIBLE);
                    optionsView.setVisibility(View.VISIBLE);
                    colorLabel.setVisibility(View.VISIBLE) ;
                    colorOptionsPanel.setVisibility(View.VISIBLE);
                    typeOptionsPanel.setVisibility(View.GONE);
                    colorIcon.setImageResource(R.drawable.ap_color_selected);
                    colorLabel.setTextColor(getResources().getColor(R.color.white));
                    colorTab.setBackground(ContextCompat.getDrawable(RearrangeModuleActivity.this, R.drawable.bg_gradientselection));
                    typeTab.setBackground(ContextCompat.getDrawable(RearrangeModuleActivity.this, R.drawable.bg_unselection));
                }
            }
        });
        option1Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option clears all highlights, stores its style number, redraws the preview
                // and then highlights itself.
                resetStyleOptions();
                pageNumberStyle = 0;
                updatePreview();
                option1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option1Panel.setVisibility(View.VISIBLE);
            }
        });
        option2Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetStyleOptions();
                pageNumberStyle = 1;
                updatePreview();
                option2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option2Panel.setVisibility(View.VISIBLE);
            }
        });
        option3Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetStyleOptions();
                pageNumberStyle = 2;
                updatePreview();
                option3Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option3Panel.setVisibility(View.VISIBLE);
            }
        });

        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i) {

                // Every move of the seek bar stores the color and starts a new preview render.
                pageNumberColor = i;
                updatePreview();
            }
        });


        colorSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new color-picker dialog is built on each tap and seeded with pageNumberColor;
                // its cancel and apply buttons get listeners constructed with this activity.
                colorDialog = new Dialog(RearrangeModuleActivity.this);
                colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                colorDialog.setContentView(R.layout.dialog_colorselection);
                colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowHelper.setBackgroundColor(Color.TRANSPARENT, colorDialog.getWindow());
                colorDialog.setCanceledOnTouchOutside(true);
                colorDialog.setCancelable(true);
                ColorPickerView mColorPickerView = (ColorPickerView) colorDialog.findViewById(R.id.color_picker_view);
                LightnessSlider lightnessSlider = (LightnessSlider) colorDialog.findViewById(R.id.v_lightness_slider);
                TextView tv_cancel = colorDialog.findViewById(R.id.tv_cancel);
                TextView tv_yes = colorDialog.findViewById(R.id.tv_yes);
                mColorPickerView.e(Color.BLACK, true);
                mColorPickerView.d(pageNumberColor, true);
                mColorPickerView.f0.add(new NoOpColorListener(RearrangeModuleActivity.this));
                mColorPickerView.g0.add(new PendingColorListener(RearrangeModuleActivity.this));
                tv_cancel.setOnClickListener(new CloseDialogClickListener(RearrangeModuleActivity.this));
                tv_yes.setOnClickListener(new ApplyColorClickListener(RearrangeModuleActivity.this));
                colorDialog.show();
            }
        });

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPageDialog.dismiss();
            }
        });
        ll_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before dismiss so the dismiss listener keeps the settings. If
                // the switch is already on, setChecked(true) does not call its listener again, so
                // the dialog is not reopened.
                pageNumberEnabled = true;
                pageNumberIcon.setVisibility(View.VISIBLE);
                pageNumberSwitch.setChecked(true);
                addPageDialog.dismiss();
                hideKeyboard();
            }
        });

        addPageDialog.show();


    }

    public ImageView colorSelectionButton;
    /**
     * Maps pageNumberStyle to the preview mode, with anything other than 1 or 2 becoming 0, and
     * renders a sample page asynchronously. The result lands on previewImage, which is the preview
     * view of the most recently built dialog.
     */
    public void updatePreview(){
        TrialPagePreviewTask previewTask = new TrialPagePreviewTask(this);
        previewTask.textColor = pageNumberColor;
        int mode;
        switch (pageNumberStyle) {
            case 1:
                mode = 1;
                break;
            case 2:
                mode = 2;
                break;
            default:
                mode = 0;
        }
        previewTask.pageNumberMode = mode;
        previewTask.listener = new BitmapReadyListener() {
            @Override
            public void onBitmapReady(Bitmap displayBitmap) {
                previewImage.setImageBitmap(displayBitmap);
            }
        };
        previewTask.execute();
    }
    /**
     * Opens the saved file in PDFThumbnailActivity as a one-item path list in rearrange mode,
     * passing password along; after an export with a new password this field already holds
     * newPassword. finish() takes this screen off the back stack.
     */
    public void openResult(File file) {
        Intent intent = new Intent(this, PDFThumbnailActivity.class);
        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add(file.getAbsolutePath());
        intent.putStringArrayListExtra(AppUtils.EXTRA_PATH_LIST, filePaths);
        intent.putExtra(AppUtils.EXTRA_MODE, AppUtils.MODE_REARRANGE);
        intent.putExtra(AppUtils.EXTRA_PASSWORD, password);
        startActivity(intent);
        finish();
    }

    /**
     * Creates outputDir if needed, then appends the title and ".pdf" with no separator, so
     * outputDir + "Report" becomes outputDir + "Report.pdf"; outputDir therefore has to end with a
     * separator.
     */
    public File getOutputFile(String title) throws IOException {
        Log.e("in_multiple", "mediaStorageDir " + outputDir);
        File mediaStorageDir = new File(outputDir);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return new File(outputDir + title + ".pdf");
    }
    /**
     * Joins the labels in their current order with commas, e.g. ["3","1","2"] gives "3,1,2". Each
     * label goes through parseInt and back, so "03" becomes "3" and a non-numeric label throws
     * NumberFormatException. Both branches give the same format; the single-item branch reads
     * get(0), so the list needs at least one entry.
     */
    public String getPageOrder(){
        String finalPageNumber;
        if (pageNumbers.size() >= 2) {
            StringBuilder builder = new StringBuilder();
            for (String pos : pageNumbers) {
                String page = String.valueOf(Integer.parseInt(pos));
                Log.e("in_adapter_remove", "pos " + page);
                builder.append(page).append(",");

            }
           String result = builder.toString();

            // A comma follows every appended label, so exactly one trailing comma is trimmed.
            if (result.endsWith(",")) {
                result = result.substring(0, result.length() - 1);

            }
            finalPageNumber = result;
        } else  {
            finalPageNumber = String.valueOf(Integer.parseInt(pageNumbers.get(0)));

        }
        return finalPageNumber;
    }
    /**
     * Hides the soft keyboard using the focused view's window token; with no focused view nothing
     * happens, and any exception is swallowed.
     */
    public void hideKeyboard() {
        try {
            View v = getCurrentFocus();
            if (v != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears all three style highlights and hides their panels; callers then highlight the
     * selected one.
     */
    public void resetStyleOptions(){
        option1Label.setTextColor(getResources().getColor(R.color.unselected_color) );
        option2Label.setTextColor(getResources().getColor(R.color.unselected_color));
        option3Label.setTextColor(getResources().getColor(R.color.unselected_color));
        option1Panel.setVisibility(View.GONE);
        option2Panel.setVisibility(View.GONE);
        option3Panel.setVisibility(View.GONE);
    }
    /**
     * Reads the intent, resolves a renderable file and page count, fills the file header, starts
     * the ads and the page render, then wires the switches and buttons. The early return when
     * renderPath is null keeps everything after it from running on a file that cannot be opened.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rearrangemodule);

        backButton =  findViewById(R.id.back);
        doneButton =  findViewById(R.id.done);
        fileNameText =  findViewById(R.id.fileName);
        dateText =  findViewById(R.id.date);
        sizeText =  findViewById(R.id.size);
        rearrangeLayout =  findViewById(R.id.ll_rearranegview);
        okButton =  findViewById(R.id.ll_ok);
        tutorialLayout =  findViewById(R.id.ll_tutorialview);
        progressLayout =  findViewById(R.id.progressBar);
        loadingCountText =  findViewById(R.id.tv_countloader);
        pageGrid =  findViewById(R.id.draggridview);
        editLayout =  findViewById(R.id.ll_editview);
        pageRecycler =  findViewById(R.id.rv_listingfiles);
        pagesText =  findViewById(R.id.numberOfPages);
        passTitle =  findViewById(R.id.tv_pass_title);
        passSwitch =  findViewById(R.id.sb_addpass);
        pageNumberSwitch =  findViewById(R.id.sb_addpageno);
        pageNumberIcon =  findViewById(R.id.iv_addpageno);

        // password comes from the "password" extra and removePassword from EXTRA_REMOVE_PASSWORD;
        // both steer the fallback open below and the export.
        inputPath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        String title = getIntent().getStringExtra(AppUtils.EXTRA_TITLE);
         int index  = getIntent().getIntExtra(AppUtils.EXTRA_INDEX, 0);
        password = getIntent().getStringExtra("password");
        removePassword = getIntent().getBooleanExtra(AppUtils.EXTRA_REMOVE_PASSWORD, false);

        prefs = RearrangeModuleActivity.this.getSharedPreferences("FODLER_LIST", 0);
        prefsEditor = prefs.edit();
        tutorialShown = prefs.getBoolean("is_rearrange_loaded", false);

        // The grid is shown first; editLayout appears only after the first Done press.
        rearrangeLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);

        if (removePassword)
            passTitle.setText(getResources().getString(R.string.tool_rmvpss));

        pageNumbers = new ArrayList<>();
        // With no inputPath, pageNumbers stays empty and renderPath stays null, so the check below
        // closes the screen.
        if (inputPath != null){
            try {
                // A null password is tried first. If that throws, the file is reopened with
                // password and a copy is rendered instead. If both attempts fail, pageCount stays
                // 0 and the screen closes with a message.
                x2_2 counter = new x2_2(inputPath, null);
                pageCount = counter.k();
                counter.c();
                renderPath = inputPath;
            } catch (Exception e) {
                // Protected file: write an unlocked copy that the renderer can open
                OutputStream fos = null;
                try {
                    // The temp file is named after the last path segment, e.g. "/a/b/doc.pdf"
                    // gives "doc.pdf".
                    File tempFile = FileUtils.getTempFile(inputPath.substring(inputPath.lastIndexOf("/") + 1), RearrangeModuleActivity.this);
                    x2_2 reader = new x2_2(inputPath, password.getBytes());
                    pageCount = reader.k();
                    fos = new FileOutputStream(tempFile.getAbsolutePath());
                    h3_2 stamper = new h3_2(reader, fos);
                    // renderPath points at the copy before it is written; the catch below clears
                    // it again if writing fails.
                    renderPath = tempFile.getAbsolutePath();
                    stamper.a();
                    fos.close();
                } catch (Exception ignored) {
                    // A half-written copy is not rendered; the screen closes with a message below.
                    renderPath = null;
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException closeFailed) {
                    }
                }
            }
            // Labels are 1-based strings, e.g. pageCount 3 gives "1", "2", "3".
            for (int i = 1; i <= pageCount; i++){
                pageNumbers.add(String.valueOf(i));
            }
        }
        // The return matters: everything below uses inputPath and renderPath, and the render task
        // would otherwise start on a file that could not be read.
        if (renderPath == null) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File mediaFile = new File(inputPath);
        // When divideFileLength returns 0 the size falls back to whole kilobytes, and below 1 KB
        // to bytes: 5000 bytes shows 4 KB, while 500 bytes gives 500 / 1024 = 0 and shows "500
        // Bytes".
        long size = FileSizeCalc.divideFileLength(mediaFile, 1024L, 1024L);
        if (size == 0) {
            size = mediaFile.length() / 1024L;
            LabelSetter.setLabel(size, " KB", sizeText);

            if (size == 0) {
                sizeText.setText(mediaFile.length() + " Bytes");
            }

        } else {
            LabelSetter.setLabel(size, " MB", sizeText);
        }


        // Formats the last-modified time as day, short month, two-digit year and 12-hour time with
        // an AM/PM marker, in the default locale.
        String date  = new SimpleDateFormat("dd MMM yy | hh:mm a").format(new Date(mediaFile.lastModified()));
        dateText.setText(date);
        // The name shown is the text after the last "/".
        fileNameText.setText(inputPath.substring(inputPath.lastIndexOf("/") + 1));
        pagesText.setText(pageCount + " Pages");



        adContainer = (FrameLayout)  findViewById(R.id.ad_view_container);
        bannerAd = new AdManagerAdView(this);
        bannerAd.setAdUnitId(getString( R.string.ad_manager_banner));
        adContainer.addView(bannerAd);
        AdManagerAdRequest adConfig = new AdManagerAdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dense = DisplayHelper.getMetrics(display);
        float widthPx = dense.widthPixels;
        float density = dense.density;
        // The adaptive banner width is in dp, e.g. 1080 pixels at density 2.75 gives (int) 392.7 =
        // 392; AdSize.BANNER is offered as a second size.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPx / density));
        bannerAd.setAdSizes(adSize, AdSize.BANNER);
        bannerAd.loadAd(adConfig);

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // The interstitial loads alongside the page render; AdLoadCallback receives this activity.
        AdManagerInterstitialAd.load(RearrangeModuleActivity.this,getString(R.string.ad_manager_interstitial), adRequest, new AdLoadCallback(this));

        // The render starts only after renderPath is known to be non-null.
        loadTask = new PageLoadTask();
        loadTask.execute();

        passSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // In remove mode the switch is a plain on/off choice; otherwise turning it on
                // opens a new password dialog and turning it off clears passwordSet.
                if (removePassword) {
                    addPasswordEnabled = checked;
                } else if (checked) {
                    passwordDialog = new Dialog(RearrangeModuleActivity.this);
                    passwordDialog.setContentView(R.layout.dialog_add_password);
                    passwordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    passwordDialog.setCanceledOnTouchOutside(true);
                    passwordDialog.setCancelable(true);
                    passwordDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    passwordDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);

                    EditText et_password = (EditText) passwordDialog.findViewById( R.id.et_password);
                    EditText et_confirm_password = (EditText) passwordDialog.findViewById( R.id.et_confirm_password);
                    ImageView eye_password = (ImageView)  passwordDialog.findViewById( R.id.eye_password);
                    ImageView eye_confirm = (ImageView)  passwordDialog.findViewById( R.id.eye_confirm);

                    LinearLayout ll_main = (LinearLayout)  passwordDialog.findViewById( R.id.ll_main);
                    LinearLayout ll_done = (LinearLayout)  passwordDialog.findViewById( R.id.tv_done);
                    LinearLayout ll_cancel = (LinearLayout)  passwordDialog.findViewById( R.id.tv_cancel);

                    eye_password.setImageResource(R.drawable.ic_eye_gray);
                    eye_confirm.setImageResource(R.drawable.ic_eye_gray);
                    // Both fields start empty and both eye icons gray each time the dialog opens.
                    et_password.setText("");
                    et_confirm_password.setText("");
                    passwordDialog.setOnCancelListener(new EmptyCancelListener(RearrangeModuleActivity.this));
                    // The dismiss and submit listeners receive both EditTexts along with the
                    // activity.
                    passwordDialog.setOnDismissListener(new PasswordDialogDismissListener(RearrangeModuleActivity.this, et_password, et_confirm_password));


                    ll_main.setOnTouchListener(new PasswordDialogTouchListener(RearrangeModuleActivity.this));
                    eye_password.setOnClickListener(new PasswordVisibilityToggle(RearrangeModuleActivity.this, eye_password, et_password));
                    eye_confirm.setOnClickListener(new ConfirmPasswordVisibilityToggle(RearrangeModuleActivity.this, eye_confirm, et_confirm_password));
                    ll_cancel.setOnClickListener(new PasswordDialogCancelClickListener(RearrangeModuleActivity.this));
                    ll_done.setOnClickListener(new PasswordSubmitListener(RearrangeModuleActivity.this, et_password, et_confirm_password));

                    passwordDialog.show();

                } else {
                    passwordSet = false;
                }
            }
        });

        pageNumberSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Turning the switch on opens the dialog; turning it off restores the defaults of
                // disabled, black and style 0.
                if (checked) {
                    showPageNumberDialog();
                } else {
                    pageNumberEnabled = false;
                    pageNumberColor = Color.BLACK;
                    pageNumberStyle = 0;
                    pageNumberIcon.setVisibility(View.GONE);
                }
            }
        });
        pageNumberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPageNumberDialog();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done works in two stages: from the grid it shows the thumbnail strip, and from
                // the edit view it opens the save dialog.
                if (rearrangeLayout.getVisibility() == View.VISIBLE) {
                    rearrangeLayout.setVisibility(View.GONE);
                    editLayout.setVisibility(View.VISIBLE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int width = displayMetrics.widthPixels;

                    // The strip is horizontal and built over PageAdapter's lists, so it reflects
                    // drags and removals; pageAdapter is non-null here because Done stays hidden
                    // until PageLoadTask has created it.
                    pageRecycler.setLayoutManager(new LinearLayoutManager(RearrangeModuleActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    if (pageAdapter.bitmaps != null && pageAdapter.pageLabels != null) {
                        recyclerAdapter = new ThumbnailAdapter(RearrangeModuleActivity.this, pageAdapter.bitmaps, pageAdapter.pageLabels, width);
                    } else {
                        // Falls back to the activity's own lists, which are the same objects
                        // PageAdapter was built with.
                        recyclerAdapter = new ThumbnailAdapter(RearrangeModuleActivity.this, pageBitmaps, pageNumbers, width);
                    }
                    pageRecycler.setAdapter(recyclerAdapter);
                } else if (editLayout.getVisibility() == View.VISIBLE) {
                    saveDialog = new Dialog(RearrangeModuleActivity.this);
                    saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    saveDialog.setContentView(R.layout.dialog_save_file);
                    saveDialog.setCanceledOnTouchOutside(false);
                    saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // The keyboard opens with the dialog and focus goes to the name field.
                    saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    EditText fileNameEditText = (EditText)  saveDialog.findViewById( R.id.et_filename);
                    TextView canceledText = (TextView)  saveDialog.findViewById( R.id.tv_cancel);
                    TextView doneText = (TextView)  saveDialog.findViewById( R.id.tv_done);
                    fileNameEditText.requestFocus();
                    File sdcard;
                    String rearrangeFilePrefix = getResources().getString(R.string.rearrange_file_prefix);

                    // Output goes under the external storage root in
                    // mainDirectory/rearrangePDFDirectory, with the trailing separator that
                    // getOutputFile relies on; the directory is created if missing.
                    String outputPath = Environment.getExternalStorageDirectory() + File.separator +
                            getString(R.string.mainDirectory) + File.separator + getString(R.string.rearrangePDFDirectory)
                            + File.separator;
                    sdcard = new File(outputPath);

                    if (!sdcard.exists()) {
                        sdcard.mkdirs();
                    }

                    outputDir = outputPath;
                    // The suggested name is rearrange_file_prefix followed by the current time in
                    // milliseconds, with the cursor placed at its end.
                    fileNameEditText.setText("" + rearrangeFilePrefix + System.currentTimeMillis());
                    fileNameEditText.setSelection(fileNameEditText.getText().length());
                    // NewFileClickListener and CancelClickListener both receive this activity.
                    doneText.setOnClickListener(new NewFileClickListener(RearrangeModuleActivity.this, fileNameEditText));
                    canceledText.setOnClickListener(new CancelClickListener(RearrangeModuleActivity.this));
                    saveDialog.show();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the tutorial was seen, so later loads read tutorialShown as true
                // and skip it.
                prefsEditor.putBoolean("is_rearrange_loaded", true);
                prefsEditor.apply();
                tutorialLayout.setVisibility(View.GONE);
                getWindow().setStatusBarColor(ContextCompat.getColor(RearrangeModuleActivity.this, R.color.colorPrimaryDark));
            }
        });

        Bundle bundle = new Bundle();
        // Logs a screen view named after this class's simple name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);


    }

    /**
     * Grid adapter over the page bitmaps and labels it was given; it keeps those list objects, so
     * its edits show up through pageBitmaps and pageNumbers. The two lists must stay the same
     * length and in step, since getCount uses bitmaps but getView reads both by position. A
     * hiddenPosition of -1 means no cell is hidden.
     */
    public class PageAdapter extends BaseAdapter implements DragGridView.DragListener {

        public ArrayList<Bitmap> bitmaps;
        public ArrayList<String> pageLabels;
        public int hiddenPosition = -1;
        public PageAdapter(Context context, ArrayList<Bitmap> bitmaps, ArrayList<String> pageLabels) {
            this.bitmaps = bitmaps;
            this.pageLabels = pageLabels;
            Log.e("adapter", bitmaps.toString());
        }

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return bitmaps.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so a page's id changes whenever it moves.
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder when one is given. Visibility is set in both
         * branches because a recycled cell may earlier have been the hidden one.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .remove_rearrange_layout, parent, false);
                ImageView img = (ImageView)  convertView.findViewById( R.id.image);
                TextView count = (TextView)  convertView.findViewById( R.id.tv_pagecount);
                holder = new ViewHolder(img, count);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String msg = pageLabels.get(position);
            holder.pageCount.setText(msg);
            holder.image.setImageBitmap(bitmaps.get(position));
            if (position == hiddenPosition) {
                convertView.setVisibility(View.INVISIBLE);
            } else {
                convertView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public void moveItem(int oldPosition, int newPosition) {
            Log.e("reordering", "\nold_position " + oldPosition + "\nnew_position " + newPosition);
            for (int i = 0; i < pageLabels.size(); i++) {
                Log.e("reordering", "before_pages-> " + pageLabels.get(i));
            }
            Bitmap temp = bitmaps.get(oldPosition);
            String tempLabel = pageLabels.get(oldPosition);
            if (oldPosition < newPosition) {
                for (int i = oldPosition; i < newPosition; i++) {
                    Collections.swap(bitmaps, i, i + 1);
                    Collections.swap(pageLabels, i, i + 1);
                }
            } else if (oldPosition > newPosition) {
                for (int i = oldPosition; i > newPosition; i--) {
                    Collections.swap(bitmaps, i, i - 1);
                    Collections.swap(pageLabels, i, i - 1);
                }
            }
            bitmaps.set(newPosition, temp);
            pageLabels.set(newPosition, tempLabel);
            for (int i = 0; i < pageLabels.size(); i++) {
                Log.e("reordering", "after_pages-> " + pageLabels.get(i));
            }
        }

        @Override
        public void removeItem(int position) {
            if (bitmaps != null && position < bitmaps.size()) {
                bitmaps.remove(position);
                notifyDataSetChanged();
            }

            if (pageLabels != null && position < pageLabels.size()) {
                pageLabels.remove(position);
                notifyDataSetChanged();
            }
            for (int i = 0; i < pageLabels.size(); i++) {
                Log.e("reordering", "after_pages_dragstopped-> " + pageLabels.get(i));
            }

        }

        @Override
        public void setHiddenPosition(int position) {
            hiddenPosition = position;
            notifyDataSetChanged();
        }

    }
    /**
     * Renders every page of renderPath to a bitmap in the background and reports progress, then
     * builds the grid adapter. onPreExecute hides Done so nothing can use pageAdapter before
     * onPostExecute creates it.
     */
    public class PageLoadTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            ParcelFileDescriptor fileDescriptor;
            PdfRenderer renderer = null;
            PdfRenderer.Page page;
            try {
                fileDescriptor = ParcelFileDescriptor.open(new File(renderPath), ParcelFileDescriptor.MODE_READ_ONLY);
                if (fileDescriptor != null) {
                    renderer = new PdfRenderer(fileDescriptor);
                    int pages = renderer.getPageCount();
                    for (int i = 0; i < pages; i++) {
                        page = renderer.openPage(i);
                        if (isCancelled()) {
                            Log.e("in_pageremoval", "file_path_is_cancelled " + isCancelled());
                            if (page != null) {
                                page.close();
                            }
                            if (renderer != null) {
                                pageBitmaps.clear();
                                pageNumbers.clear();
                            }
                            break;
                        } else {
                            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            pageBitmaps.add(bitmap);
                            // Progress is 1-based, so the first page reports 1.
                            publishProgress(i + 1);
                            page.close();
                        }
                    }
                    if (renderer != null) {
                        renderer.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A page that failed part way is released with the renderer and its file.
                if (renderer != null) renderer.close();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            Log.e("in_main", "pages_list " + "  " + progress[0]);
            // Shows text such as "Loading Pages  3/10", where 10 is the pageCount read in
            // onCreate.
            loadingCountText.setText("Loading Pages  " + progress[0] + "/" + pageCount);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("main", pageBitmaps.toString());
            pageAdapter = new PageAdapter(RearrangeModuleActivity.this, pageBitmaps, pageNumbers);
            pageGrid.setAdapter(pageAdapter);
            progressLayout.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            if (!tutorialShown) {
                tutorialLayout.setVisibility(View.VISIBLE);
                getWindow().setStatusBarColor(ContextCompat.getColor(RearrangeModuleActivity.this, R.color.tutorial_bg));
            } else {
                tutorialLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Writes the rearranged file on a worker thread. The constructor builds and shows a
     * non-cancelable progress dialog at once, so it has to run on the main thread; onPostExecute
     * dismisses it and then shows the ad or opens the result.
     */
    public class PdfExportTask extends AsyncTask<Void, Void, Void> {
        public File file;
        /** Set when writing the copy fails; onPostExecute then reports it instead of opening the file. */
        public Exception error;

        public PdfExportTask(File file) {
            this.file = file;

            progressDialog = new Dialog(RearrangeModuleActivity.this, R.style.MaterialDialogSheet);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_exportingfile);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, progressDialog.getWindow());

            progressDialog.setOnCancelListener(new RearrangeCancelListener(RearrangeModuleActivity.this));
            TextView tv_title = (TextView) progressDialog.findViewById(R.id.tv_title);
            TextView tv_message = (TextView) progressDialog.findViewById(R.id.tv_message);
            tv_title.setText(getResources().getString(R.string.reorder_processing_title));
            tv_message.setText(getResources().getString(R.string.merge_dialog_message));
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            OutputStream fos = null;
            try {
                x2_2 pdf_reader = new x2_2(inputPath, password.getBytes());
                pdf_reader.T(pageOrder);
                fos = new FileOutputStream(file.getAbsolutePath());
                h3_2 stamper = new h3_2(pdf_reader, fos);

                if (removePassword && !addPasswordEnabled) {
                    stamper.e(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                } else if (passwordSet) {
                    if (newPassword != null) {
                        stamper.e(newPassword.getBytes(), newPassword.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                        // Replaced so openResult passes on the password the new file was written
                        // with; this assignment runs on the worker thread.
                        password = newPassword;
                    }
                }

                if (pageNumberEnabled) {
                    try {
                        int text_color = pageNumberColor;
                        int pageNumberType = pageNumberStyle;

                              overlayColor = new java.awt.Color(android.graphics.Color.red(text_color), android.graphics.Color.green(text_color),
                                      android.graphics.Color.blue(text_color), android.graphics.Color.alpha(text_color));
                              labelFont = o8.c_2.d("Helvetica-Bold", "Cp1252", false);

                        // Numbers every label left in the grid, using 1-based page numbers and the
                        // reader's page total for the "of" part.
                        for (int i = 1; i <= pageAdapter.pageLabels.size(); i++) {
                            try {
                                Log.e("in_adapter", "page_no-> " + (i + 1));
                                int rotation = pdf_reader.o(i);
                                int total_pages = pdf_reader.k();

                                switch (pageNumberType) {
                                    case 0:
                                        // For page 2 of 5, style 0 gives "Page 2 of 5", style 1
                                        // gives "2 of 5" and style 2 gives "2".
                                        pageLabelText = "Page " + i + " of " + total_pages;

                                        break;
                                    case 1:
                                        pageLabelText = i + " of " + total_pages;

                                        break;
                                    case 2:
                                        pageLabelText = i + "";

                                        break;
                                }

                                i0_2 baseRect = pdf_reader.q(i);
                                x0_2 over = stamper.b(i);
                                over.r(false);
                                over.o0(overlayColor);
                                over.s0(o8.c_2.d("Helvetica-Bold", "Cp1257", true), 15);
                                float textWidth = labelFont.t(pageLabelText, 15);
                                float baseWidth;
                                // Rotated pages are laid out with width and height swapped
                                if (rotation == 90 || rotation == 270) {
                                    baseWidth = baseRect.c();
                                } else {
                                    baseWidth = baseRect.j();
                                }
                                // The label is right-aligned 25 units from the edge: with
                                // baseWidth 612 and textWidth 60, x is 527. y sits 20 units above
                                // baseRect.N, so an N of 0 gives 20.
                                float x = baseWidth - textWidth - 25;
                                float y = baseRect.N + 20;
                                over.I0(x, y);
                                over.N0(pageLabelText);
                                over.I();

                            } catch (Exception e) {
                                // A failure on one page is logged and the loop moves to the next
                                // page, so the remaining pages are still numbered.
                                Log.e("in_remove", "text_exception " + e.getMessage());
                            }
                        }

                    } catch (Exception e) {
                        // Even when numbering fails as a whole, the code still reaches stamper.a()
                        // below, so the file is written without numbers.
                        Log.e("error", "" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                    stamper.a();
                    fos.close();


            } catch (Exception e) {
                // The normal close above was skipped, so the stream is closed here; the stored
                // exception is what tells onPostExecute that the export failed.
                error = e;
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
            }


            return null;
        }


        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            MediaScannerConnection.scanFile(RearrangeModuleActivity.this, new String[]{file.getAbsolutePath()}, new String[]{"application/pdf"}, null);
            if (progressDialog != null)
                progressDialog.dismiss();
            if (error != null) {
                Toast.makeText(RearrangeModuleActivity.this, "Unable to rearrange this file", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("in_module", "entered_password ***");
            if (interstitialAd != null) {
                interstitialAd.show(RearrangeModuleActivity.this);
                interstitialAd.setFullScreenContentCallback(new AdShowCallback(RearrangeModuleActivity.this, file));
            } else {
                openResult(file);
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    }
}
