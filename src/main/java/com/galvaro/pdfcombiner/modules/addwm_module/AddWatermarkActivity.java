/*
 * Lets the user put a text watermark on an existing PDF, preview it and save a watermarked copy.
 * onCreate reads the file path, the password and the add-password flag from the Intent, fills in
 * the file details and wires five option tabs (type, color, position, size, angle). Each control
 * writes one of the watermark fields (watermarkText, watermarkColor, underContent, tiled,
 * verticalAlign, horizontalAlign, fontSize, angle) and calls updatePreview. updatePreview copies
 * those fields into a WatermarkPreviewTask, and its bitmap comes back through onBitmapReady. On
 * export, WatermarkTask reads the same fields on a background thread, writes every page to the
 * output file and then opens PDFThumbnailActivity, or hands the file to an AdDisplayCallback when
 * interstitialAd is set.
 */
package com.galvaro.pdfcombiner.modules.addwm_module;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.pdf.AppUtils;
import common.WatermarkPreviewTask;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.utility.CustomSpinner;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.WindowHelper;

import com.lowagie.text.Phrase;
import i8.i0_2;
import i8.n_2;

import java.io.File;
import com.lowagie.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import callbacks.BitmapReadyListener;

import o8.d1_2;
import o8.h3_2;
import o8.x0_2;
import o8.x2_2;

import p4.b_2;

import q5.tn;
import q5.un;

import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.LabelSetter;

import watermark.AdDisplayCallback;
import watermark.CancelClickListener;
import watermark.DismissClickListener;
import watermark.DismissOnClickListener;
import watermark.DismissOnTouchListener;
import watermark.ExitConfirmClickListener;
import watermark.InterstitialLoadCallback;
import watermark.NoOpCancelListener;
import watermark.NoOpDismissListener;
import watermark.QuietCancelListener;
import watermark.QuietDismissListener;
import watermark.WatermarkTextDoneListener;
import watermark.SilentCancelListener;
import watermark.PasswordToggleListener;

/**
 * The public fields are the state shared by the preview, the export task and the listener classes,
 * each of which is constructed with this activity as an argument.
 */
public class AddWatermarkActivity extends AppCompatActivity implements BitmapReadyListener {

    public ImageView previewImage;
    public TextView fileNameView, dateView, sizeView, pagesView;
    public HorizontalScrollView optionsScroll;

    public FrameLayout adContainer;
    public p4.c_2 interstitialAd;
    public LinearLayout backButton, doneButton;

    //tabs
    public LinearLayout typeTab,colorTab,positionTab,sizeTab,angleTab;
    public ImageView typeIcon,colorIcon,positionIcon,sizeIcon,angleIcon;
    public TextView typeLabel,colorLabel,positionLabel,sizeLabel,angleLabel;

    //type
    public LinearLayout typeOptions,editTab,typeOption1,typeOption2;
    public TextView typeOption1Label;
    public TextView typeOption2Label;
    //color
    public LinearLayout colorOptions;
    public ImageView colorPickerIcon;
    public ColorSeekBar colorSeekBar;
    //position
    public LinearLayout positionOptions,positionOption1,positionOption2;
    public TextView positionOption1Label;
    public TextView positionOption2Label;
    //position-spinner
    public RelativeLayout selectionView;
    public FrameLayout positionView;
    public CustomSpinner positionSpinner;
    public TextView selectedPositionLabel;
    public ImageView dropdownIcon;

    //size
    public LinearLayout sizeOptions;
    public AppCompatSeekBar previewSizeBar;

    //angle
    public LinearLayout angleOptions;
    public AppCompatSeekBar previewAngleBar;

    /**
     * password is sent to every x2_2 constructor and, when encryption is on, is used as both
     * passwords of the output. outputDir is set only when the save dialog opens, so
     * createOutputFile depends on that dialog having been shown first.
     */
    public String password = "", filePath, outputDir;
    /**
     * addPassword comes from the Intent and decides whether the encryption row is shown.
     * addPasswordEnabled is cleared each time the save dialog opens. The export encrypts only when
     * both are true.
     */
    public boolean addPassword, addPasswordEnabled = false;
    public Dialog saveDialog, backDialog, exportDialog;

    /**
     * Lets onBackPressed skip the confirmation dialog once; it is cleared again before the
     * activity leaves.
     */
    public boolean exitConfirmed = false;
    /**
     * Stays 0 when the page count cannot be read, so the label then reads "0 Pages".
     */
    public int pageCount;
    public b_2 adView;
    public int watermarkColor = Color.parseColor("#D3D3D3");


    /**
     * Index 4 in positionNames is "Middle Center", which agrees with the default verticalAlign
     * "Middle" and horizontalAlign "Center"; keep the three in step if one default changes.
     */
    public int positionIndex = 4;
    public String verticalAlign = "Middle", horizontalAlign = "Center", watermarkText = "Preview";
    /**
     * angle starts at 360, which is also used as the max of previewAngleBar, so the bar covers 0
     * to 360, and a rotation of 360 draws the same as 0. fontSize 30 holds until the size bar is
     * first moved.
     */
    public int angle = 360, fontSize = 30;
    /**
     * True repeats the watermark across each page through tileWatermark and hides the position
     * spinner; false places one copy at the spinner position.
     */
    public boolean tiled = false;
    /**
     * Each entry is "<vertical> <horizontal>". onItemSelected splits on the space, so every name
     * must keep exactly two words that match the cases in computeWatermarkOrigin.
     */
    public String[] positionNames = {"Top Start", "Top Center", "Top End", "Middle Start", "Middle Center",
            "Middle End", "Bottom Start", "Bottom Center", "Bottom End"};
    /**
     * Only the values 0 and 1 are handled by showTabOptions.
     */
    public int optionIndex = 0;
    public boolean underContent = true;
    public WatermarkSpinnerAdapter spinnerAdapter;
    public WatermarkTask exportTask;
    /**
     * Puts every tab back to its unselected look and hides all five option panels. It must run
     * before showTabOptions, which returns early when the chosen panel is already visible; without
     * the reset, the panel of the previous tab would stay open next to the new one.
     */
    public void resetTabs(){
        typeTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        colorTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        positionTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        sizeTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));
        angleTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_unselection));

        typeIcon.setImageResource(R.drawable.ap_type_unselected);
        colorIcon.setImageResource(R.drawable.ap_color_unselected);
        positionIcon.setImageResource(R.drawable.ap_wmposition_unselected);
        sizeIcon.setImageResource(R.drawable.ap_wmsize_unselected);
        angleIcon.setImageResource(R.drawable.ap_wmangle_unselected);

        typeLabel.setVisibility(View.GONE);
        colorLabel.setVisibility(View.GONE);
        positionLabel.setVisibility(View.GONE);
        sizeLabel.setVisibility(View.GONE);
        angleLabel.setVisibility(View.GONE);


        typeOptions.setVisibility(View.GONE);
        colorOptions.setVisibility(View.GONE);
        positionOptions.setVisibility(View.GONE);
        sizeOptions.setVisibility(View.GONE);
        angleOptions.setVisibility(View.GONE);
    }
    /**
     * Highlights one tab and shows its panel. resetTabs does not touch the sub-option views, so
     * the type tab re-highlights the option matching optionIndex and the position tab the option
     * matching tiled.
     */
    public void showTabOptions(int tabIndex){
        switch (tabIndex){
            case 0://type
                if(typeOptions.getVisibility()==View.VISIBLE){
                    return;
                }
                typeOptions.setVisibility(View.VISIBLE);
                typeTab.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
                typeIcon.setImageResource(R.drawable.ap_type_selected);
                typeLabel.setVisibility(View.VISIBLE);

                // Any optionIndex other than 0 or 1 leaves both type options as they were.
                switch (optionIndex){
                    case 0:
                        typeOption1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                        typeOption1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        typeOption2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                        typeOption2.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 1://color
                if(colorOptions.getVisibility()==View.VISIBLE){
                    return;
                }
                colorOptions.setVisibility(View.VISIBLE);
                colorTab.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
                colorIcon.setImageResource(R.drawable.ap_color_selected);
                colorLabel.setVisibility(View.VISIBLE);
                break;
            case 2://position
                if(positionOptions.getVisibility()==View.VISIBLE){
                    return;
                }
                positionOptions.setVisibility(View.VISIBLE);
                positionTab.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
                positionIcon.setImageResource(R.drawable.ap_wmposition_selected);
                positionLabel.setVisibility(View.VISIBLE);
                // Non-tiled shows the position spinner and tiled hides it, matching what the two
                // position option handlers do.
                if(!tiled){
                    positionView.setVisibility(View.VISIBLE);
                    positionOption1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                    positionOption1.setVisibility(View.VISIBLE);
                }else{
                    positionView.setVisibility(View.GONE);
                    positionOption2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                    positionOption2.setVisibility(View.VISIBLE);
                }
                break;
            case 3://size
                if(sizeOptions.getVisibility()==View.VISIBLE){
                    return;
                }
                sizeOptions.setVisibility(View.VISIBLE);
                sizeTab.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
                sizeIcon.setImageResource(R.drawable.ap_wmsize_selected);
                sizeLabel.setVisibility(View.VISIBLE);
                break;
            case 4://angle
                if(angleOptions.getVisibility()==View.VISIBLE){
                    return;
                }
                angleOptions.setVisibility(View.VISIBLE);
                angleTab.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
                angleIcon.setImageResource(R.drawable.ap_wmangle_selected);
                angleLabel.setVisibility(View.VISIBLE);
                break;
            default:
                angleTab.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
                angleIcon.setImageResource(R.drawable.ap_wmangle_selected);
                angleLabel.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Builds a new task on each call and copies the current field values into it before execute,
     * so a change made while a task is running needs another call to show. A dragged slider starts
     * one task for each progress change.
     */
    public void updatePreview(){
        WatermarkPreviewTask task = new WatermarkPreviewTask(AddWatermarkActivity.this);
        task.listener = this;
        task.watermarkText = watermarkText;
        task.color = watermarkColor;
        task.horizontalAlign = horizontalAlign;
        task.verticalAlign = verticalAlign;
        task.underContent = underContent;
        task.angle = angle;
        task.textSize = fontSize;
        task.tiled = tiled;
        task.execute(new Void[0]);
    }
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(getApplicationContext(), getWindow().getDecorView());
        if (exitConfirmed) {
            exitConfirmed = false;
            super.onBackPressed();
        } else {
            backDialog = new Dialog(AddWatermarkActivity.this);
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backDialog.setContentView(R.layout.dialog_backpress);
            backDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, backDialog.getWindow());
            backDialog.setCanceledOnTouchOutside(true);
            backDialog.setCancelable(true);
            TextView cancelBtn = (TextView) backDialog.findViewById(R.id.tv_cancel);
            TextView yesBtn = (TextView) backDialog.findViewById(R.id.tv_yes);
            backDialog.setOnDismissListener(new NoOpDismissListener(this));
            backDialog.setOnCancelListener(new SilentCancelListener(this));
            cancelBtn.setOnClickListener(new DismissClickListener(this));
            yesBtn.setOnClickListener(new ExitConfirmClickListener(this));
            backDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addwatermark);
        adContainer = findViewById(R.id.ad_view_container);
        adView = new b_2(this);
        adView.setAdUnitId(getString(R.string.ad_manager_banner));
        tn bannerAd = AdHelper.addAdView(adContainer, adView);
        un adRequest = AdRequestHelper.buildRequest(bannerAd.d, "YOUR_TEST_DEVICE_ID", bannerAd);
        // The adaptive banner size is requested for the screen width in dp, widthPixels divided by
        // density; for example 1080 px at density 3.0 gives 360.
        DisplayMetrics metrics = DisplayHelper.getMetrics(getWindowManager().getDefaultDisplay());
        o4.f_2 adSize = o4.f_2.a(AddWatermarkActivity.this, (int) (metrics.widthPixels / metrics.density));
        adView.setAdSizes(adSize, o4.f_2.i);
        adView.M.d(adRequest);
        p4.a_2.a_3 requestBuilder = new p4.a_2.a_3();
        p4.a_2 request = new p4.a_2(requestBuilder);
        // The load result goes to an InterstitialLoadCallback built with this activity;
        // onPostExecute shows an interstitial only when interstitialAd is non-null.
        p4.c_2.d(this, getString(R.string.ad_manager_interstitial), request, new InterstitialLoadCallback(this));
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        fileNameView = findViewById(R.id.fileName);
        dateView = findViewById(R.id.date);
        sizeView = findViewById(R.id.size);
        pagesView = findViewById(R.id.numberOfPages);
        previewImage = findViewById(R.id.preview_view);
        previewImage=findViewById(R.id.preview_view);

        //tabs
        optionsScroll = findViewById(R.id.scrollview);
        typeTab = findViewById(R.id.view_type);
        typeIcon = findViewById(R.id.ll_type);
        typeLabel = findViewById(R.id.tv_type);
        colorTab = findViewById(R.id.view_color);
        colorIcon = findViewById(R.id.ll_color);
        colorLabel = findViewById(R.id.tv_color);
        positionTab = findViewById(R.id.view_position);
        positionIcon = findViewById(R.id.ll_position);
        positionLabel = findViewById(R.id.tv_position);
        sizeTab = findViewById(R.id.view_size);
        sizeIcon = findViewById(R.id.ll_size);
        sizeLabel = findViewById(R.id.tv_size);
        angleTab = findViewById(R.id.view_angle);
        angleIcon = findViewById(R.id.ll_angle);
        angleLabel = findViewById(R.id.tv_angle);

        //type
        typeOptions = findViewById(R.id.ll_typeoptions);
        editTab = findViewById(R.id.ll_edit);
        typeOption1 = findViewById(R.id.ll_uc_option1);
        typeOption2 = findViewById(R.id.ll_uc_option2);
        typeOption1Label = findViewById(R.id.tv_uc_option1);
        typeOption2Label = findViewById(R.id.tv_uc_option2);
        //color
        colorOptions = findViewById(R.id.ll_coloroptions);
        colorPickerIcon = findViewById(R.id.iv_colorselection);
        colorSeekBar = (ColorSeekBar) findViewById(R.id.color_seek_bar);
        //position
        positionOptions = findViewById(R.id.ll_positionoptions);
        positionOption1 = findViewById(R.id.ll_pos_option1);
        positionOption2 = findViewById(R.id.ll_pos_option2);
        positionOption1Label = findViewById(R.id.tv_pos_option1);
        positionOption2Label = findViewById(R.id.tv_pos_option2);
        selectionView=findViewById(R.id.rl_selectionview);
        positionView=findViewById(R.id.fl_positionview);
        positionSpinner=findViewById(R.id.spinner_wmpos);
        selectedPositionLabel=findViewById(R.id.tv_selectedpos);
        dropdownIcon=findViewById(R.id.iv_dropdown);

        //size
        sizeOptions = findViewById(R.id.ll_sizeoptions);
        previewSizeBar = findViewById(R.id.sb_previewsize);
        //angle
        angleOptions = findViewById(R.id.ll_angleoptions);
        previewAngleBar = findViewById(R.id.sb_previewangle);

        filePath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        getIntent().getStringExtra(AppUtils.EXTRA_OUTPUT_DIR);
        getIntent().getIntExtra(AppUtils.EXTRA_MERGE_TYPE, 0);
        // The password extra is expected to be present, because getBytes is called on it here and
        // again during export.
        password = getIntent().getStringExtra("password");
        addPassword = getIntent().getBooleanExtra(AppUtils.EXTRA_ADD_PASSWORD, false);
        if (filePath != null) {
            // The page count is read once for the label: k() supplies it and c() is called before
            // the label is built. An IOException is only logged and leaves pageCount at 0.
            try {
                x2_2 counter = new x2_2(filePath, password.getBytes());
                pageCount = counter.k();
                counter.c();
                Log.e("in_split", "page_numbers " + pageCount);
            } catch (IOException e) {
                Log.e("in_split", "exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (filePath == null) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File mFile = new File(filePath);
        // Picks the largest unit that is non-zero. When divideFileLength returns 0, kilobytes are
        // length/1024, and if that is 0 too the raw byte count replaces the text. For example, a
        // 500-byte file shows "500 Bytes", and a 5000-byte file passes 4 to LabelSetter with the
        // KB suffix.
        long sizeMb = FileSizeCalc.divideFileLength(mFile, 1024L, 1024L);
        if (sizeMb == 0) {
            long sizeKb = mFile.length() / 1024;
            LabelSetter.setLabel(sizeKb, " KB", sizeView);
            if (sizeKb == 0) {
                sizeView.setText(mFile.length() + " Bytes");
            }
        } else {
            LabelSetter.setLabel(sizeMb, " MB", sizeView);
        }
        // Shows the last-modified time as day, short month name, two-digit year and 12-hour clock
        // with AM/PM.
        dateView.setText(new SimpleDateFormat("dd MMM yy | hh:mm a").format(new Date(mFile.lastModified())));
        // Takes everything after the last "/"; a path with no slash gives lastIndexOf -1, so the
        // whole string is shown.
        fileNameView.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
        pagesView.setText(pageCount + " Pages");

        // The screen opens on the type tab.
        resetTabs();
        showTabOptions(0);

        try {
            spinnerAdapter = new WatermarkSpinnerAdapter(AddWatermarkActivity.this, R.layout.spinner_item_layout, positionNames);
            positionSpinner.setAdapter(spinnerAdapter);
            positionSpinner.setSelection(positionIndex);
            selectedPositionLabel.setText(positionNames[positionIndex]);
        } catch (Exception e) {

        }

        // The bar covers 0 to 35 and the listener adds 15, so fontSize ranges from 15 to 50.
        // setProgress(15) runs before the listener is attached, so fontSize keeps its default of
        // 30, which is also what progress 15 maps to.
        previewSizeBar.setMax(35);
        previewSizeBar.setProgress(15);

        // Progress 0 is set before any listener is attached, so angle stays 360 until the bar
        // moves; after that, angle equals the progress in degrees.
        previewAngleBar.setMax(angle);
        previewAngleBar.setProgress(0);

        // This first preview sets only watermarkText, angle and tiled. updatePreview also passes
        // the color, the alignment, the layer and the size.
        WatermarkPreviewTask task = new WatermarkPreviewTask(AddWatermarkActivity.this);
        task.listener = this;
        task.watermarkText = watermarkText;
        task.angle = angle;
        task.tiled = tiled;
        task.execute(new Void[0]);

        backButton.setOnClickListener(v -> AddWatermarkActivity.this.onBackPressed());

        // Each tap builds a new save dialog. The file name defaults to the addwm prefix followed
        // by the current time in milliseconds, with the caret placed at the end.
        doneButton.setOnClickListener(v -> {
            saveDialog = new Dialog(this);
            saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveDialog.setContentView(R.layout.dialog_save_file);
            saveDialog.setCanceledOnTouchOutside(false);
            saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            String prefix = getResources().getString(R.string.addwm_prefix);
            // The output folder sits under external storage and ends with a separator.
            // createOutputFile appends the file name directly to it, so that trailing separator is
            // needed.
            String externalFilesDirectory = Environment.getExternalStorageDirectory() + File.separator +
                    getString(R.string.mainDirectory) + File.separator + getString(R.string.addwmDirectory) + File.separator;
            File file = new File(externalFilesDirectory);
            if (!file.exists())
                file.mkdirs();

            outputDir = externalFilesDirectory;

            EditText fileNameEditText = (EditText) saveDialog.findViewById(R.id.et_filename);
            TextView cancelBtn = (TextView) saveDialog.findViewById(R.id.tv_cancel);
            TextView doneBtn = (TextView) saveDialog.findViewById(R.id.tv_done);
            LinearLayout encryptionView = (LinearLayout) saveDialog.findViewById(R.id.ll_encryptionview);
            SwitchCompat encryptionSwitch = (SwitchCompat) saveDialog.findViewById(R.id.sb_addpass);

            fileNameEditText.requestFocus();
            fileNameEditText.setText(prefix + System.currentTimeMillis());
            fileNameEditText.setSelection(fileNameEditText.getText().length());

            // Cleared on every open, so the switch always starts unchecked. PasswordToggleListener
            // is given the activity, and the export encrypts only if addPassword and
            // addPasswordEnabled are both true.
            addPasswordEnabled=false;

            // The encryption row is shown only when the Intent asked for a password.
            if (addPassword) {
                encryptionView.setVisibility(View.VISIBLE);
            } else {
                encryptionView.setVisibility(View.GONE);
            }
            if (addPasswordEnabled) {
                encryptionSwitch.setChecked(true);
            } else {
                encryptionSwitch.setChecked(false);
            }
            encryptionSwitch.setOnCheckedChangeListener(new PasswordToggleListener(this));
            cancelBtn.setOnClickListener(new CancelClickListener(this));
            // CreateWatermarkClickListener receives the name field as well as the activity.
            doneBtn.setOnClickListener(new CreateWatermarkClickListener(this, fileNameEditText));
            saveDialog.show();
        });
        // The type and color tabs scroll the tab strip to its left end, size and angle to its
        // right end, and position leaves the scroll where it is.
        typeIcon.setOnClickListener(v -> {
            resetTabs();
            showTabOptions(0);
            optionsScroll.fullScroll(View.FOCUS_LEFT);
        });
        colorIcon.setOnClickListener(v -> {
            resetTabs();
            showTabOptions(1);
            optionsScroll.fullScroll(View.FOCUS_LEFT);
        });
        positionIcon.setOnClickListener(v -> {
            resetTabs();
            showTabOptions(2);
        });
        sizeIcon.setOnClickListener(v -> {
            resetTabs();
            showTabOptions(3);
            optionsScroll.fullScroll(View.FOCUS_RIGHT);
        });
        angleIcon.setOnClickListener(v -> {
            resetTabs();
            showTabOptions(4);
            optionsScroll.fullScroll(View.FOCUS_RIGHT);
        });
        typeOption1Label.setOnClickListener(v -> {
            // optionIndex mirrors underContent, 0 with true and 1 with false. showTabOptions
            // reads it to restore the highlight.
            optionIndex=0;
            underContent = true;
            updatePreview();
            typeOption1Label.setTextColor(getResources().getColor(R.color.colorAccent));
            typeOption1.setVisibility(View.VISIBLE);
            typeOption2Label.setTextColor(getResources().getColor(R.color.unselected_color));
            typeOption2.setVisibility(View.GONE);
        });
        // Mirrors the first option: it sets optionIndex to 1 and underContent to false before
        // refreshing the preview.
        typeOption2Label.setOnClickListener(v -> {
            optionIndex=1;
            underContent = false;
            updatePreview();
            typeOption2Label.setTextColor(getResources().getColor(R.color.colorAccent));
            typeOption2.setVisibility(View.VISIBLE);
            typeOption1Label.setTextColor(getResources().getColor(R.color.unselected_color));
            typeOption1.setVisibility(View.GONE);
        });
        // Edits watermarkText in a full-screen dialog that starts with the current text and the
        // caret at its end. The done, cancel and outside-touch actions are handled by listeners
        // built with this dialog.
        editTab.setOnClickListener(v -> {
            Dialog editPreviewTextDialof = new Dialog(this);
            editPreviewTextDialof.setContentView(R.layout.dialog_addpreviewtext);
            editPreviewTextDialof.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            editPreviewTextDialof.setCanceledOnTouchOutside(true);
            editPreviewTextDialof.setCancelable(true);
            editPreviewTextDialof.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            editPreviewTextDialof.getWindow().setWindowAnimations(R.style.MaterialDialogSheet);

            EditText textEditText = (EditText) editPreviewTextDialof.findViewById(R.id.et_previewtext);
            LinearLayout layout = (LinearLayout) editPreviewTextDialof.findViewById(R.id.ll_main);
            TextView doneBtn = (TextView) editPreviewTextDialof.findViewById(R.id.tv_done);
            TextView cancelBtn = (TextView) editPreviewTextDialof.findViewById(R.id.tv_cancel);

            textEditText.setText(watermarkText);
            textEditText.setSelection(textEditText.getText().length());
            textEditText.requestFocus();
            editPreviewTextDialof.setOnCancelListener(new QuietCancelListener(this));
            editPreviewTextDialof.setOnDismissListener(new QuietDismissListener(this));
            layout.setOnTouchListener(new DismissOnTouchListener(this, editPreviewTextDialof));
            cancelBtn.setOnClickListener(new DismissOnClickListener(this, editPreviewTextDialof));
            doneBtn.setOnClickListener(new WatermarkTextDoneListener(this, textEditText, editPreviewTextDialof));

            editPreviewTextDialof.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            editPreviewTextDialof.show();
        });
        // Each color from the slider goes straight into watermarkColor and refreshes the preview.
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.a_2() {
            @Override
            public void a(int color) {
                watermarkColor=color;
                updatePreview();
            }
        });
        // The picker is seeded with watermarkColor. Only its "Done" path, through selectListener,
        // changes watermarkColor and refreshes the preview; the cancel button and the g0 listener
        // do nothing.
        colorPickerIcon.setOnClickListener(v -> {
            o3.c_2 builder=new o3.c_2(this);
            builder.a.a.d="Pick color";
            builder.e(watermarkColor);
            builder.f=false;
            builder.f(2);
            builder.c.setDensity(12);
            builder.c.g0.add(new n3.c_2() {
                @Override
                public void a(int selectedColor) {
                }
            });
            o3.a_2 selectListener = new o3.a_2() {
                @Override
                public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    watermarkColor=selectedColor;
                    updatePreview();
                }
            };
            o3.c_2.Alert alertBuilder = builder.a;
            o3.b_2 positiveListener = new o3.b_2(builder, selectListener);
            o3.c_2.Params alertParams = alertBuilder.a;
            alertParams.g = "Done";
            alertParams.h = positiveListener;
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            };
            alertParams.i = "cancel";
            alertParams.j = cancelListener;
            Dialog pickerDialog= builder.a();
            pickerDialog.show();
            DisplayMetrics displayMetrics= new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int dialogHeight=displayMetrics.heightPixels;
            int dialogWidth=displayMetrics.widthPixels;
            // The size is applied after show(): the width is the screen width divided by 1.2 and
            // the height is half the screen. For example, 1080 x 1920 px gives a 900 x 960 dialog.
            pickerDialog.getWindow().setLayout((int)(dialogWidth/1.2),(int)(dialogHeight/2));
        });
        // Selects a single placement: it shows the spinner and turns tiling off.
        positionOption1Label.setOnClickListener(v -> {
            positionView.setVisibility(View.VISIBLE);
            tiled = false;
            updatePreview();
            positionOption1Label.setTextColor(getResources().getColor(R.color.colorAccent));
            positionOption1.setVisibility(View.VISIBLE);
            positionOption2Label.setTextColor(getResources().getColor(R.color.unselected_color));
            positionOption2.setVisibility(View.GONE);
        });
        // Selects tiling: the spinner is hidden because tileWatermark does not use verticalAlign
        // or horizontalAlign.
        positionOption2Label.setOnClickListener(v -> {
            tiled = true;
            positionView.setVisibility(View.GONE);
            updatePreview();
            positionOption1Label.setTextColor(getResources().getColor(R.color.unselected_color));
            positionOption1.setVisibility(View.GONE);
            positionOption2Label.setTextColor(getResources().getColor(R.color.colorAccent));
            positionOption2.setVisibility(View.VISIBLE);
        });
        // The dropdown arrow is rotated to 0 degrees while the list is open and to 180 when it is
        // closed, and the selection box swaps its background to match.
        positionSpinner.setSpinnerEventsListener(new CustomSpinner.SpinnerEventsListener() {
            @Override
            public void onSpinnerClosed() {
                Log.e("in_spinner_touch", "on_spinner_closed-- ");
                dropdownIcon.setRotation(180f);
                selectionView.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_defaultspinner));
            }

            @Override
            public void onSpinnerOpened() {
                Log.e("in_spinner_touch", "on_spinner_opened-- ");
                dropdownIcon.setRotation(0f);
                selectionView.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_view_spinner));
            }
        });
        positionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedPositionLabel.setText(positionNames[position]);
                positionIndex = position;
                spinnerAdapter.notifyDataSetChanged();
                String string = (String) positionSpinner.getSelectedItem();
                String[] stringArray = string.split(" ");
                verticalAlign = stringArray[0];
                horizontalAlign = stringArray[1];
                updatePreview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectionView.setBackground(ContextCompat.getDrawable(AddWatermarkActivity.this, R.drawable.bg_gradientselection));
            }
        });
        previewSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0 to 35 onto 15 to 50; for example, progress 20 gives fontSize 35.
                fontSize = seekBar.getProgress() + 15;
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        previewAngleBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // angle is the progress in degrees, from 0 to 360.
                angle = seekBar.getProgress();
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Log the screen view
        Bundle bundle=new Bundle();
        // Logs a screen view whose name is the simple class name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        previewImage.setImageBitmap(bitmap);
    }

    /**
     * Covers the page with a grid of copies of the text, each rotated by angle. The margin and the
     * font size are multiplied by scale, which the export passes as scaleX. The grid step on each
     * axis adds the margin to the text box and projects it through the rotation.
     */
    public void tileWatermark(o8.c_2 font, n_2 textStyle, x0_2 contentStream, i0_2 pdRectangle, float scale) {
        Phrase textElement = new Phrase(Float.NaN, watermarkText, textStyle);

        float margin = 45f * scale;
        float unrotatedTextWidth =(float) font.t(watermarkText, fontSize*scale);
        Log.e("width",unrotatedTextWidth+","+pdRectangle.j());
        float unrotatedTextHeight = (float) font.g(watermarkText, fontSize*scale) + (float) font.k(watermarkText, fontSize*scale);

        // Step sizes between repeated watermarks along each axis
        float cosTheta = (float) Math.cos(Math.toRadians(angle));
        float sinTheta = (float) Math.sin(Math.toRadians(angle));
        float absCos = Math.abs(cosTheta);
        float absSin = Math.abs(sinTheta);
        // For example, at angle 0 (or 360), with text 100 wide and 20 high and scale 1 (so the
        // margin is 45), the x step is 65 and the y step is 145; at 90 degrees they become 145 and
        // 65. Because the margin is positive and absCos plus absSin is at least 1, each step is at
        // least 45 times scale when the measured sizes are non-negative, so both loops end.
        float rotatedTextWidth = (unrotatedTextHeight + margin) * absCos + (unrotatedTextWidth + margin) * absSin;
        float rotatedTextHeight = (unrotatedTextHeight + margin) * absSin + (unrotatedTextWidth + margin) * absCos;

        float startX = 230f;
        float startY = 220f;

        // The grid starts before the origin and runs 250 units past j() and c(). The x start moves
        // left by 230 times absSin, which is 0 at angle 0 and 230 at 90 degrees.
        for (float y = -startY; y < pdRectangle.j() + 250f; y += rotatedTextHeight) {
            for (float x = -startX * absSin; x < pdRectangle.c() + 250f; x += rotatedTextWidth) {

                o8.n_2.r(contentStream, 1, textElement, y, x, angle);
            }

        }
    }

    /**
     * Turns the two alignment words into a drawing point. x is the centre of the text, and y is 40
     * below the top for Top, half the text height below mid-page for Middle, and one text height
     * for Bottom. For example, with a 600 x 800 page and 200 x 40 text, Top Center gives (300,
     * 720), Middle Start (100, 380) and Bottom End (500, 40). Unknown words leave that coordinate
     * at 0.
     */
    public float[] computeWatermarkOrigin(float pageWidth, float pageHeight, float textWidth, float textHeight) {
        float x = 0;
        float y = 0;

        switch (verticalAlign) {
            case "Top":
                Log.e("top", "hello");
                y = pageHeight - textHeight - 40;
                switch (horizontalAlign) {
                    case "Start":
                        x = 0 + textWidth / 2;
                        break;
                    case "Center":
                        x = pageWidth / 2;
                        break;
                    case "End":
                        x = pageWidth - textWidth / 2;
                        break;
                }
                break;
            case "Middle":
                y = pageHeight / 2 - textHeight / 2;
                switch (horizontalAlign) {
                    case "Start":
                        x = 0 + textWidth / 2;
                        break;
                    case "Center":
                        x = pageWidth / 2;
                        break;
                    case "End":
                        x = pageWidth - textWidth / 2;
                        break;
                }
                break;
            case "Bottom":
                Log.e("bottom", "hello");
                y = textHeight;
                switch (horizontalAlign) {
                    case "Start":
                        x = 0 + textWidth / 2;
                        break;
                    case "Center":
                        x = pageWidth / 2;
                        break;
                    case "End":
                        x = pageWidth - textWidth / 2;
                        break;
                }
                break;
        }
        return new float[]{x, y};
    }

    /**
     * Passes a one-item list, the source tag and the password to the thumbnail screen, then
     * finishes this activity so that back from thumbnails does not return here.
     */
    public void openThumbnails(File mergedFile) {
        Intent i = new Intent(AddWatermarkActivity.this, PDFThumbnailActivity.class);
        ArrayList<String> pdfList = new ArrayList<String>();
        pdfList.add(mergedFile.getAbsolutePath());
        i.putStringArrayListExtra(AppUtils.EXTRA_PDF_LIST, pdfList);
        i.putExtra(AppUtils.EXTRA_SOURCE, AppUtils.SOURCE_ADD_WATERMARK);
        i.putExtra(AppUtils.EXTRA_PASSWORD, password);
        startActivity(i);
        AddWatermarkActivity.this.finish();
    }
    /**
     * Joins outputDir and the name by plain concatenation, so outputDir must end with a separator;
     * for example, ".../dir/" plus "wm1" gives ".../dir/wm1.pdf". The folder is created again if
     * it no longer exists.
     */
    public File createOutputFile(String fileName) throws IOException {
        Log.e("in_multiple", "mediaStorageDir " + outputDir);
        File mediaStorageDir = new File(outputDir);
        if (!mediaStorageDir.exists())
            mediaStorageDir.mkdirs();
        return new File(outputDir + fileName + ".pdf");
    }
    public class WatermarkSpinnerAdapter extends ArrayAdapter<String> {

        public WatermarkSpinnerAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
        }

        /**
         * Inflates a fresh row on every call, labelled from positionNames. The row at
         * positionIndex gets colorAccent and every other row gets hm_categorycolor, which is why
         * onItemSelected calls notifyDataSetChanged.
         */
        public View createItemView(int position, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.spinner_item_layout, parent, false);
            TextView itemTextView = view.findViewById(R.id.tv_spinner_item);
            itemTextView.setText(positionNames[position]);
            if(positionIndex==position){
                itemTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            }else{
                itemTextView.setTextColor(getResources().getColor(R.color.hm_categorycolor));
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Inflate your custom item view and set data for each dropdown item
            return createItemView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflate your custom item view and set data as needed
            return createItemView(position, parent);
        }
    }
    /**
     * Writes the watermarked copy off the main thread. The constructor shows a non-cancelable
     * export dialog straight away, so the task has to be built on the main thread, and
     * onPostExecute dismisses that dialog.
     */
    public class WatermarkTask extends AsyncTask<Void, Integer, Void> {
        /**
         * These are the output size divided by the preview size: 595 over the preview width and
         * 842 over the preview height. Only scaleX is used for font sizes; for example, a preview
         * 1190 px wide gives 0.5, so fontSize 30 is drawn at 15.
         */
        public float scaleX, scaleY;
        public File outputFile;
        /** Set when writing the copy fails; onPostExecute then reports it instead of opening the file. */
        public Exception error;
        public java.awt.Color fillColor;
        public x2_2 pdfReader;
        public h3_2 pdfWriter;
        public o8.c_2 font;
        public n_2 watermarkFont;

        public WatermarkTask(File outputFile) {
            this.outputFile = outputFile;
            exportDialog = new Dialog(AddWatermarkActivity.this, R.style.MaterialDialogSheet);
            exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exportDialog.setContentView(R.layout.dialog_exportingfile);
            exportDialog.setCancelable(false);
            exportDialog.setCanceledOnTouchOutside(false);
            exportDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT,exportDialog.getWindow());
            exportDialog.setOnCancelListener(new NoOpCancelListener(AddWatermarkActivity.this));
            TextView labelText = (TextView) exportDialog.findViewById(R.id.tv_title);
            TextView messageText = (TextView) exportDialog.findViewById(R.id.tv_message);
            labelText.setText(getResources().getString(R.string.addwm_processing_title));
            messageText.setText(getResources().getString(R.string.merge_dialog_message));
            exportDialog.show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            FileOutputStream output = null;
            try {
                // Reads the size of the laid-out preview; a width of 0 would make scaleX infinite.
                scaleX = 595.0F / previewImage.getWidth();
                scaleY = 842.0F / previewImage.getHeight();
                Log.e("size", scaleX + "," + scaleY);
                try {
                    // java.awt.Color takes red, green, blue and alpha in that order, so the alpha
                    // of the Android color carries over.
                    fillColor = new java.awt.Color(Color.red(watermarkColor), Color.green(watermarkColor), Color.blue(watermarkColor), Color.alpha(watermarkColor));

                    pdfReader = new x2_2(filePath, password.getBytes());
                    output = new FileOutputStream(outputFile.getAbsolutePath());
                    pdfWriter = new h3_2(pdfReader, output);
                    // Uses the input password as both the user and the owner password, allows
                    // printing and copying, and encrypts with 128-bit AES.
                    if (addPassword && addPasswordEnabled) {
                        pdfWriter.e(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                    }
                    font = o8.c_2.d("assets/notosans_medium.ttf", "UTF-8",  true);
                    watermarkFont = new n_2(font, fontSize*scaleX, 0, fillColor);
                    new Phrase(Float.NaN, watermarkText, watermarkFont);

                } catch (IOException | i8.k_2 e) {
                    e.printStackTrace();
                    Log.e("error"," c"+e.getMessage());
                    error = e;
                }
                int pages = pdfReader.k();
                Log.e("pages",pages+"");
                // Pages are numbered from 1 up to and including pages.
                for (int user_page = 1; user_page <= pages; user_page++) {

                    final d1_2 page1 = (d1_2) x2_2.t(pdfReader.j.b(user_page));
                    pdfReader.j.e(user_page);
                    i0_2 pdRectangle = pdfReader.r(page1);
                    Log.e("pageSize",pdRectangle.j()+","+pdRectangle.c());
                    x0_2 contentStream;
                    // This is the same flag the preview receives as underContent. The first type option
                    // sets it true and the second false, and here it picks the writer's c or b
                    // content stream.
                    if (underContent) {
                        contentStream = pdfWriter.c(user_page);
                    } else {
                        contentStream = pdfWriter.b(user_page);
                    }
                    // The tiled path gets scaleX so that its margin and measured sizes use the
                    // same scale as watermarkFont.
                    if (tiled) {
                        tileWatermark(font, watermarkFont, contentStream, pdRectangle, scaleX);
                    } else {
                        Phrase watermarkPhrase = new Phrase(Float.NaN, watermarkText, watermarkFont);
                        // Measured with the same scaled font size watermarkFont was built with, so
                        // the alignment offsets match the drawn text.
                        float watermarkWidth =(float) font.t(watermarkText, fontSize*scaleX);
                        float watermarkHeight = (float) font.g(watermarkText, fontSize*scaleX) + (float) font.k(watermarkText, fontSize*scaleX);

                        // j() is passed as the page width and c() as the page height.
                        float[] watermarkOrigin = computeWatermarkOrigin(pdRectangle.j(), pdRectangle.c(), watermarkWidth, watermarkHeight);
                        float x = watermarkOrigin[0];
                        float y = watermarkOrigin[1];
                        Log.e("top", "y:" + y);
                        o8.n_2.r(contentStream, 1, watermarkPhrase, x, y, angle);
                    }
                }
                pdfWriter.a();
                pdfReader.c();
            } catch (Exception e) {
                error = e;
                if (pdfReader != null) pdfReader.c();
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The media scan is requested for the output path whether or not the write succeeded,
            // before the dialog is dismissed.
            MediaScannerConnection.scanFile(AddWatermarkActivity.this, new String[]{outputFile.getAbsolutePath()}, new String[]{"application/pdf"}, null);
            if(exportDialog!=null){
                exportDialog.dismiss();
            }
            // On failure the user stays on this screen and only sees the toast.
            if (error != null) {
                Toast.makeText(AddWatermarkActivity.this, "Unable to add watermark", Toast.LENGTH_SHORT).show();
                return;
            }
            // When interstitialAd is set, c(this) is called on it and the output file goes to an
            // AdDisplayCallback built with that file; otherwise the thumbnail screen opens
            // straight away.
            if (interstitialAd!=null) {
                interstitialAd.c(AddWatermarkActivity.this);
                interstitialAd.a(new AdDisplayCallback(AddWatermarkActivity.this, outputFile));
            } else {
                openThumbnails(outputFile);
            }
        }
    }

}
