/*
 * Lets the user place an image stamp on every page of one PDF and save the result as a new file.
 * onCreate reads the file path, password and encryption flag from the launching Intent, fills the
 * file info header, loads the bundled stamp images and wires the tab, position spinner and layer
 * option controls. Position and layer changes call updatePreview, whose DemoPagePreviewTask hands
 * its rendered page back through onBitmapReady. A second dialog, opened from addStampButton,
 * builds a text stamp from themes, colors and fonts; its views and state live in public fields,
 * and every stamp.ui listener is built with a reference to this activity. The done button's dialog
 * fixes outputDir, after which StampFileSaveTask writes the stamped copy in the background and
 * then either shows an interstitial or opens PDFThumbnailActivity on the result.
 */
package com.galvaro.pdfcombiner.modules.stamp_module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stamp.ui.ActivityDismissListener;
import stamp.ui.AdDismissCallback;
import stamp.ui.AdLoadCallback;
import stamp.ui.BackPressClickListener;
import stamp.ui.CancelClickListener;
import stamp.ui.CloseAndDismissListener;
import stamp.ui.DialogCancelListener;
import stamp.ui.AddStampDialogCancelListener;
import stamp.ui.DialogDismissListener;
import stamp.ui.DismissButtonListener;
import stamp.ui.EditStampTextClickListener;
import stamp.ui.FontAdapter;
import stamp.ui.FontPickerCallback;
import stamp.ui.GradientColorListener;
import stamp.ui.PreviewImageCallback;
import stamp.ui.ShowPreviewClickListener;
import stamp.ui.StampAdapter;
import stamp.ui.StampCancelListener;
import stamp.ui.StampConfirmClickListener;
import stamp.ui.StampPickerCallback;
import stamp.ui.StampSettings;
import stamp.ui.StampTextRenderer;
import stamp.ui.PasswordToggleListener;
import stamp.ui.StyleTabClickListener;
import stamp.ui.BackgroundColorTabClickListener;
import stamp.ui.TextColorTabClickListener;
import stamp.ui.BorderColorTabClickListener;
import stamp.ui.TextColorListener;
import stamp.ui.ThemeAdapter;
import stamp.ui.ThemePickerCallback;
import stamp.ui.BorderColorListener;
import stamp.ui.DemoPagePreviewTask;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.utility.CustomSpinner;

import androidx.appcompat.app.AppCompatActivity;

import com.lowagie.text.Phrase;
import i8.i0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import com.lowagie.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.WindowHelper;

import o8.d1_2;
import o8.h3_2;
import o8.x0_2;
import o8.x2_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q5.tn;
import q5.un;

import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.LabelSetter;

import callbacks.BitmapReadyListener;

import app.pdf.AppUtils;

import colors.GradientColors;

/**
 * Implements BitmapReadyListener so a DemoPagePreviewTask can deliver its rendered page;
 * updatePreview sets this activity as each task's callback.
 */
public class AddStampActivity extends AppCompatActivity implements BitmapReadyListener {
    public TextView fileName, date, size, numberOfPages, styleLabel, textColorLabel, borderColorLabel,
            bgColorLabel, themeLabel,
            option1Label, option2Label, positionLabel, typeLabel,
            stampLabel, selectedPos;
    /**
     * The three color strings stay null until the add-stamp dialog seeds them from the renderer's
     * style. password comes from the Intent extra "password" and is reused to open the source, to
     * encrypt the output and for the result viewer.
     */
    public String startColor = null, borderColor = null, textColor = null, password = "";
    /**
     * Source PDF path from the Intent; onCreate finishes the activity when it is null.
     */
    public String filePath;
    /**
     * Keeps 0 when the page count cannot be read, so the header then shows "0 Pages".
     */
    public int pageCount;
    public ImageView bgColorSelection, borderColorSelection, textColorSelection,
            stampIcon, typeIcon, positionIcon,
            bgColorIcon, borderColorIcon, textColorIcon, styleIcon, themeIcon, stampPreview, dropDownIcon;
    /**
     * Most recent preview task; the save task takes the bitmap it draws from this task, so a
     * preview must have been started before saving.
     */
    public DemoPagePreviewTask previewTask;
    public StampAdapter stampAdapter;
    public CustomSpinner positionSpinnerView;
    public FrameLayout positionView;
    public RelativeLayout selectionView;
    /**
     * The theme, color and style tab views and the add-stamp dialog buttons are bound only when
     * that dialog opens, so they are null before then.
     */
    public LinearLayout doneButton, backButton, stampTab, stampOptions,
            typeTab, typeOptions, positionTab, positionOptions, addStampButton,
            bgColorTab, bgColorOptions, borderColorTab, borderColorOptions,
            textColorTab, textColorOptions, styleTab, styleOptions, themeTab, themeOptions,
            option1Layout, option2Layout, editButton, addStampDoneButton, addStampBackButton;
    public ImageView previewImage;
    public PositionSpinnerAdapter positionAdapter;
    public RecyclerView stampList, themeList, styleList;
    public ColorSeekBar bgColorBar, borderColorBar, textColorBar;
    public Dialog saveDialog, addStampDialog, progressDialog, backPressDialog;
    /**
     * addPassword is cleared each time the save dialog opens and, together with encrypted, decides
     * whether the copy is encrypted; exitConfirmed lets the next back press leave the screen.
     */
    public boolean encrypted, addPassword = false, exitConfirmed = false;
    public HorizontalScrollView themeScroll;
    public FontAdapter styleAdapter;
    public ArrayList<String> stampsLists = new ArrayList<>();
    public List<StampSettings> themes = new ArrayList<>();
    public Bitmap stampBitmap;
    public StampFileSaveTask exportTask;
    /**
     * positionIndex 4 is "Middle Center" in positionOptionsValue, which matches the verticalOption
     * and alignmentOption defaults below. "#D3D3D3" has no alpha digits, so parseColor makes
     * overlayColor fully opaque.
     */
    public int overlayColor = Color.parseColor("#D3D3D3"), positionIndex = 4;
    public String verticalOption = "Middle";
    public String alignmentOption = "Center";
    public String previewText = "Preview";
    /**
     * fontSize sizes the text stamp font in the save task; optionTab records which layer option, 0
     * or 1, is highlighted so showMainTab(1) can restore it.
     */
    public int fontSize = 30, optionTab = 0;
    /**
     * The default true matches optionTab 0, the option highlighted at start.
     */
    public boolean underContent = true;
    /**
     * Each entry is a vertical word and a horizontal word joined by one space; onItemSelected
     * splits on that space, and computeStampOffset matches only Top, Middle, Bottom and Start,
     * Center, End.
     */
    public String[] positionOptionsValue = new String[]{"Top Start", "Top Center", "Top End", "Middle Start", "Middle Center",
            "Middle End", "Bottom Start", "Bottom Center", "Bottom End"};
    public FrameLayout adContainer;
    public p4.b_2 adView;
    public p4.c_2 interstitialAd;
    public StampTextRenderer stampEditor;
    /**
     * Filled from the fonts asset folder each time the add-stamp dialog opens; index 0 is the
     * default font.
     */
    public ArrayList<Typeface> typefaces = new ArrayList<>();
    /**
     * Set by the done button's dialog with a trailing separator; createOutputFile appends the file
     * name directly, so this must be set before it is called.
     */
    public String outputDir;

    /**
     * Puts all three main tabs into the unselected look and hides their option panels; showMainTab
     * only highlights one tab, so callers run this first to keep a single tab selected.
     */
    public void resetMainTabs() {
        typeTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        positionTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        stampTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        typeIcon.setImageResource(R.drawable.ap_type_unselected);
        positionIcon.setImageResource(R.drawable.ap_wmposition_unselected);
        stampIcon.setImageResource(R.drawable.ap_stamp_unselected);
        typeLabel.setVisibility(View.GONE);
        positionLabel.setVisibility(View.GONE);
        stampLabel.setVisibility(View.GONE);
        stampOptions.setVisibility(View.GONE);
        typeOptions.setVisibility(View.GONE);
        positionOptions.setVisibility(View.GONE);
    }

    /**
     * Does the same for the five style tabs of the add-stamp dialog; these fields are assigned
     * only when that dialog opens, so this must not run earlier.
     */
    public void resetStyleTabs() {
        themeTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        themeLabel.setVisibility(View.GONE);
        themeIcon.setImageResource(R.drawable.ap_theme_unselected);
        themeOptions.setVisibility(View.GONE);
        bgColorTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        bgColorLabel.setVisibility(View.GONE);
        bgColorIcon.setImageResource(R.drawable.ap_bgclr_unselected);
        bgColorOptions.setVisibility(View.GONE);
        borderColorTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        borderColorLabel.setVisibility(View.GONE);
        borderColorIcon.setImageResource(R.drawable.ap_borderclr_unselected);
        borderColorOptions.setVisibility(View.GONE);
        textColorTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        textColorLabel.setVisibility(View.GONE);
        textColorIcon.setImageResource(R.drawable.ap_txtclr_unselected);
        textColorOptions.setVisibility(View.GONE);
        styleTab.setBackground(ContextCompat.getDrawable(this,
                R.drawable.bg_unselection));
        styleLabel.setVisibility(View.GONE);
        styleIcon.setImageResource(R.drawable.ap_txtstyle_unselected);
        styleOptions.setVisibility(View.GONE);
    }

    /**
     * 0 is the stamp tab, 1 the layer type tab and 2 the position tab; any other value changes
     * nothing.
     */
    public void showMainTab(int position) {
        switch (position) {
            case 0:
                // After resetMainTabs the panel is hidden, so this early return only stops a
                // repeat call made without a reset.
                if (stampOptions.getVisibility() == View.VISIBLE) {
                    return;
                }
                stampOptions.setVisibility(View.VISIBLE);
                stampTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                stampIcon.setImageResource(R.drawable.ap_stamp_selected);
                stampLabel.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (typeOptions.getVisibility() == View.VISIBLE) {
                    return;
                }
                typeOptions.setVisibility(View.VISIBLE);
                typeTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                typeIcon.setImageResource(R.drawable.ap_type_selected);
                typeLabel.setVisibility(View.VISIBLE);
                // Re-highlights the layer option chosen earlier, because resetMainTabs does not
                // touch the option labels or layouts.
                switch (optionTab) {
                    case 0:
                        option1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                        option1Layout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        option2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                        option2Layout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        return;
                }
                break;
            case 2:
                if (positionOptions.getVisibility() == View.VISIBLE) {
                    return;
                }
                positionOptions.setVisibility(View.VISIBLE);
                positionTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                positionIcon.setImageResource(R.drawable.ap_wmposition_selected);
                positionLabel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 0 is theme, 1 background color, 2 border color, 3 text color and 4 font style; unlike
     * showMainTab there is no already-open check, and values outside 0 to 4 change nothing.
     */
    public void showStyleTab(int position) {
        switch (position) {
            case 0:
                themeTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                themeLabel.setVisibility(View.VISIBLE);
                themeIcon.setImageResource(R.drawable.ap_theme_selected);
                themeOptions.setVisibility(View.VISIBLE);
                break;
            case 1:
                bgColorTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                bgColorLabel.setVisibility(View.VISIBLE);
                bgColorIcon.setImageResource(R.drawable.ap_bgclr_selected);
                bgColorOptions.setVisibility(View.VISIBLE);
                break;
            case 2:
                borderColorTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                borderColorLabel.setVisibility(View.VISIBLE);
                borderColorIcon.setImageResource(R.drawable.ap_borderclr_selected);
                borderColorOptions.setVisibility(View.VISIBLE);
                break;
            case 3:
                textColorTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                textColorLabel.setVisibility(View.VISIBLE);
                textColorIcon.setImageResource(R.drawable.ap_txtclr_selected);
                textColorOptions.setVisibility(View.VISIBLE);
                break;
            case 4:
                styleTab.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_gradientselection));
                styleLabel.setVisibility(View.VISIBLE);
                styleIcon.setImageResource(R.drawable.ap_txtstyle_selected);
                styleOptions.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a new task on every change because an AsyncTask can run only once; it passes the
     * current alignment words, layer choice and stamp bitmap, and the rendered page comes back in
     * onBitmapReady.
     */
    public void updatePreview() {
        previewTask = new DemoPagePreviewTask(this);
        previewTask.callback = this;
        previewTask.horizontalAlign = alignmentOption;
        previewTask.verticalAlign = verticalOption;
        previewTask.underContent = underContent;
        previewTask.bitmap = stampBitmap;
        previewTask.execute();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // Each delivered page replaces the previous preview.
        previewImage.setImageBitmap(bitmap);
    }

    /**
     * Returns the lower-left position {x, y} for a stamp of size sw×sh on a page of size pw×ph,
     * with y counting upward from the bottom edge. For a 595×842 page and a 200×100 stamp, Middle
     * Center gives {197.5, 371}, Top End gives {380, 722} and Bottom Start gives {15, 20}.
     */
    public float[] computeStampOffset(float pw, float ph, float sw, float sh) {
        // Both start at 0, so an unknown vertical word returns {0, 0} before alignment is looked
        // at, and an unknown alignment word leaves x at 0.
        float x = 0, y = 0;

        // Top keeps a 20-unit margin below the top edge, and Bottom sits 20 units above the bottom
        // edge, because y counts upward.
        switch (verticalOption) {
            case "Top":
                Log.e("top", "hello");
                y = ph - sh - 20f;
                break;
            case "Middle":
                y = ph / 2 - sh / 2;
                break;
            case "Bottom":
                Log.e("bottom", "hello");
                y = 20f;
                break;
            default:
                return new float[]{x, y};
        }

        // Start and End keep a 15-unit side margin, while Center splits the leftover width evenly
        // on both sides.
        switch (alignmentOption) {
            case "Start":
                x = 0f + 15f;
                break;
            case "Center":
                x = pw / 2 - sw / 2;
                break;
            case "End":
                x = pw - sw - 15f;
                break;
        }

        return new float[]{x, y};
    }

    /**
     * Draws both the closed spinner and its dropdown rows with one layout, reading labels from
     * positionOptionsValue and giving the row at positionIndex the accent color.
     */
    public class PositionSpinnerAdapter extends ArrayAdapter<String> {

        public PositionSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        /**
         * Inflates a new row on every call and does not reuse convertView.
         */
        public View createItemView(int position, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.spinner_item_layout, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tv_spinner_item);
            main_text.setText(positionOptionsValue[position]);
            // onItemSelected calls notifyDataSetChanged after changing positionIndex, so rows are
            // redrawn with the highlight on the new choice.
            if (positionIndex == position) {
                main_text.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                main_text.setTextColor(getResources().getColor(R.color.hm_categorycolor));
            }
            return mySpinner;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, parent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_addstamp);

        adContainer = findViewById(R.id.ad_view_container);
        adView = new p4.b_2(this);
        adView.setAdUnitId(getString(R.string.ad_manager_banner));
        tn result = AdHelper.loadBanner(adContainer, adView);
        String TEST_DEVICE_ID = "YOUR_TEST_DEVICE_ID";
        un request = AdRequestHelper.buildRequest(result.d, TEST_DEVICE_ID, result);
        DisplayMetrics display = DisplayHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        // Converts the screen width from pixels to density-independent units before passing it on;
        // for example 1080 px at density 3.0 gives 360.
        int adWidth = (int) (display.widthPixels / display.density);
        o4.f_2 adSize = o4.f_2.a(this, adWidth);
        adView.setAdSizes(adSize, o4.f_2.i);
        adView.M.d(request);

        p4.a_2.a_3 interstitialRequestBuilder = new p4.a_2.a_3();
        final p4.a_2 interstitialRequest = new p4.a_2(interstitialRequestBuilder);
        // The load result goes to AdLoadCallback, which receives this activity; onPostExecute
        // shows an interstitial only when interstitialAd is non-null at that moment.
        p4.c_2.d(this, getString(R.string.ad_manager_interstitial), interstitialRequest, new AdLoadCallback(this));

        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        fileName = findViewById(R.id.fileName);
        date = findViewById(R.id.date);
        size = findViewById(R.id.size);
        numberOfPages = findViewById(R.id.numberOfPages);
        previewImage = findViewById(R.id.preview_view);
        previewImage = findViewById(R.id.preview_view);
        stampTab = findViewById(R.id.view_stamp);
        stampIcon = findViewById(R.id.ll_stamp);
        stampLabel = findViewById(R.id.tv_stamp);
        typeTab = findViewById(R.id.view_type);
        typeIcon = findViewById(R.id.ll_type);
        typeLabel = findViewById(R.id.tv_type);
        positionTab = findViewById(R.id.view_position);
        positionIcon = findViewById(R.id.ll_position);
        positionLabel = findViewById(R.id.tv_position);
        stampOptions = findViewById(R.id.ll_stampoptions);
        stampList = findViewById(R.id.rv_stamplist);
        addStampButton = findViewById(R.id.iv_add_stamp);
        typeOptions = findViewById(R.id.ll_typeoptions);
        option1Layout = findViewById(R.id.ll_uc_option1);
        option2Layout = findViewById(R.id.ll_uc_option2);
        option1Label = findViewById(R.id.tv_uc_option1);
        option2Label = findViewById(R.id.tv_uc_option2);
        positionOptions = findViewById(R.id.ll_positionoptions);
        selectionView = findViewById(R.id.rl_selectionview);
        positionView = findViewById(R.id.fl_positionview);
        positionSpinnerView = findViewById(R.id.spinner_wmpos);
        selectedPos = findViewById(R.id.tv_selectedpos);
        dropDownIcon = findViewById(R.id.iv_dropdown);

        filePath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        getIntent().getStringExtra(AppUtils.EXTRA_FILE_NAME);
        getIntent().getIntExtra(AppUtils.EXTRA_COUNT, 0);
        // The same password is used below to count pages and later to open the source in the save
        // task.
        password = getIntent().getStringExtra("password");
        encrypted = getIntent().getBooleanExtra(AppUtils.EXTRA_ENCRYPTED, false);

        // Opens the source with the password bytes; the value of k() becomes pageCount after c()
        // is called. On IOException the error is logged, pageCount keeps 0 and the screen
        // continues.
        if (filePath != null) {
            try {
                int page_numbers;
                x2_2 counter = new x2_2(filePath, password.getBytes());
                page_numbers = counter.k();
                counter.c();
                pageCount = page_numbers;
                Log.e("in_split", "page_numbers " + page_numbers);
            } catch (IOException e) {
                Log.e("in_split", "exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        // The counting block already skips a null path; finishing here stops onCreate before any
        // view is filled.
        if (filePath == null) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File file = new File(filePath);
        // When the divided length is 0 the label falls back to kilobytes, and when that is 0 too,
        // to bytes: a 500-byte file gives 500 / 1024 = 0, so the text becomes "500 Bytes",
        // replacing the " KB" label set just before.
        long len = FileSizeCalc.divideFileLength(file, 1024, 1024);
        if (len == 0) {
            long len1 = file.length() / 1024;
            LabelSetter.setLabel(len1, " KB", size);
            if (len1 == 0) {
                size.setText(file.length() + " Bytes");
            }
        } else {
            LabelSetter.setLabel(len, " MB", size);
        }
        Date lastModDate = new Date(file.lastModified());
        // Day, short month, two-digit year, then 12-hour time with an AM/PM marker, in the
        // device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy | hh:mm a");
        String text = format.format(lastModDate);
        date.setText(text);
        // Shows the text after the last "/"; with no "/" lastIndexOf gives -1, so the whole path
        // is shown.
        fileName.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
        numberOfPages.setText(pageCount + " Pages");

        // The screen opens with the stamp tab selected.
        resetMainTabs();
        showMainTab(0);
        try {
            // Shows "Middle Center" as the first choice, taken from positionIndex 4.
            positionAdapter = new PositionSpinnerAdapter(this, R.layout.stampspinner_layout, positionOptionsValue);
            positionSpinnerView.setAdapter(positionAdapter);
            positionSpinnerView.setSelection(positionIndex);
            selectedPos.setText(positionOptionsValue[positionIndex]);
        } catch (Exception e) {

        }
        // Prefixes each file under the stamps asset folder with "stamps/" so the entries can be
        // passed straight to AssetManager.open.
        ArrayList<String> stampsList = AppUtils.listAssetFiles(this, "stamps");
        for (int i = 0; i < stampsList.size(); i++) {
            stampsLists.add("stamps" + "/" + stampsList.get(i));
        }
        stampAdapter = new StampAdapter(this, stampsLists, new StampPickerCallback(this));
        stampList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stampList.setAdapter(stampAdapter);
        // The first listed stamp becomes the initial stampBitmap and is previewed at once.
        String stampAsset = stampsLists.get(0);

        InputStream stampStream = null;
        AssetManager assetManager = getAssets();
        // If opening the asset fails, stampBitmap stays as it was and updatePreview still runs.
        try {
            stampStream = assetManager.open(stampAsset);
            stampBitmap = BitmapFactory.decodeStream(stampStream);
            stampStream.close();
        } catch (IOException e) {
        }
        updatePreview();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save dialog is built anew on every tap.
                saveDialog = new Dialog(AddStampActivity.this);
                saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                saveDialog.setContentView(R.layout.dialog_save_file);
                // Touches outside the dialog do not close it.
                saveDialog.setCanceledOnTouchOutside(false);
                saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                final String outputPrefix = getResources().getString(R.string.addstamp_prefix);
                // The output folder sits under external storage in the app's stamp folder and ends
                // with File.separator, which createOutputFile relies on when it appends the name.
                String mediaStorageDir = String.valueOf(Environment.getExternalStorageDirectory())
                        + File.separator + getString(R.string.mainDirectory)
                        + File.separator + getString(R.string.addstampDirectory)
                        + File.separator;
                File appDir = new File(mediaStorageDir);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                outputDir = mediaStorageDir;
                final EditText outputFileNameEdit = saveDialog.findViewById(R.id.et_filename);
                final TextView cancelButton = saveDialog.findViewById(R.id.tv_cancel);
                final TextView openButton = saveDialog.findViewById(R.id.tv_done);
                final LinearLayout encLayout = saveDialog.findViewById(R.id.ll_encryptionview);
                final SwitchCompat encSwitch = saveDialog.findViewById(R.id.sb_addpass);
                outputFileNameEdit.requestFocus();
                // The default name is the prefix followed by the current time in milliseconds, so
                // each tap proposes a new name; the cursor goes to its end.
                final String outputFileName = outputPrefix + System.currentTimeMillis();
                outputFileNameEdit.setText(outputFileName);
                outputFileNameEdit.setSelection(outputFileNameEdit.getText().length());
                // Clears the password choice for each save; the encryption row appears only when
                // the source was opened as encrypted, and the switch starts unchecked because
                // addPassword was just cleared.
                addPassword = false;
                if (encrypted) {
                    encLayout.setVisibility(View.VISIBLE);
                } else {
                    encLayout.setVisibility(View.GONE);
                }
                if (addPassword) {
                    encSwitch.setChecked(true);
                } else {
                    encSwitch.setChecked(false);
                }
                encSwitch.setOnCheckedChangeListener(new PasswordToggleListener(AddStampActivity.this));
                cancelButton.setOnClickListener(new CancelClickListener(AddStampActivity.this));
                // SaveStampClickListener receives the name field and handles the done button.
                openButton.setOnClickListener(new SaveStampClickListener(AddStampActivity.this, outputFileNameEdit));
                saveDialog.show();
            }
        });
        // Each main tab icon first clears all tabs and then selects its own, so exactly one stays
        // highlighted.
        stampIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetMainTabs();
                showMainTab(0);
            }
        });
        typeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetMainTabs();
                showMainTab(1);
            }
        });
        positionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetMainTabs();
                showMainTab(2);
            }
        });
        // Rebuilds the text stamp dialog on every tap, rebinding all style tab fields to the new
        // dialog's views, reloading fonts and themes from assets and creating a fresh
        // StampTextRenderer.
        addStampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("in_add_stamp", "add_stamp ");
                addStampDialog = new Dialog(AddStampActivity.this);
                addStampDialog.setContentView(R.layout.dialog_addstamp);
                addStampDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                addStampDialog.setCanceledOnTouchOutside(true);
                addStampDialog.setCancelable(true);
                addStampDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
                addStampDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                final LinearLayout addStampView = addStampDialog.findViewById(R.id.ll_view);
                addStampBackButton = addStampDialog.findViewById(R.id.back);
                addStampDoneButton = addStampDialog.findViewById(R.id.done);
                editButton = addStampDialog.findViewById(R.id.ll_edit);
                stampPreview = addStampDialog.findViewById(R.id.stampPreview);
                themeScroll = addStampDialog.findViewById(R.id.scrollview);
                themeTab = addStampDialog.findViewById(R.id.view_theme);
                themeIcon = addStampDialog.findViewById(R.id.ll_theme);
                themeLabel = addStampDialog.findViewById(R.id.tv_theme);
                themeOptions = addStampDialog.findViewById(R.id.ll_themeoptions);
                themeList = addStampDialog.findViewById(R.id.rv_themes);
                bgColorTab = addStampDialog.findViewById(R.id.view_bgcolor);
                bgColorIcon = addStampDialog.findViewById(R.id.ll_bgcolor);
                bgColorLabel = addStampDialog.findViewById(R.id.tv_bgcolor);
                bgColorOptions = addStampDialog.findViewById(R.id.ll_bgcoloroptions);
                bgColorSelection = addStampDialog.findViewById(R.id.iv_bgclrselection);
                bgColorBar = addStampDialog.findViewById(R.id.cb_bgclr);
                borderColorTab = addStampDialog.findViewById(R.id.view_bordercolor);
                borderColorIcon = addStampDialog.findViewById(R.id.ll_bordercolor);
                borderColorLabel = addStampDialog.findViewById(R.id.tv_bordercolor);
                borderColorOptions = addStampDialog.findViewById(R.id.ll_bordercoloroptions);
                borderColorSelection = addStampDialog.findViewById(R.id.iv_borderclrselection);
                borderColorBar = addStampDialog.findViewById(R.id.cb_borderclr);
                textColorTab = addStampDialog.findViewById(R.id.view_textcolor);
                textColorIcon = addStampDialog.findViewById(R.id.ll_textcolor);
                textColorLabel = addStampDialog.findViewById(R.id.tv_textcolor);
                textColorOptions = addStampDialog.findViewById(R.id.ll_textcoloroptions);
                textColorSelection = addStampDialog.findViewById(R.id.iv_txtclrselection);
                textColorBar = addStampDialog.findViewById(R.id.cb_txtclr);
                styleTab = addStampDialog.findViewById(R.id.view_style);
                styleIcon = addStampDialog.findViewById(R.id.ll_style);
                styleLabel = addStampDialog.findViewById(R.id.tv_style);
                styleOptions = addStampDialog.findViewById(R.id.ll_styleoptions);
                styleList = addStampDialog.findViewById(R.id.rv_styles);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                Display display = getWindowManager().getDefaultDisplay();
                display.getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                // Sizes the content area to the screen width divided by 1.5 and height divided by
                // 2.3; a 1080 × 2340 screen gives 720 × 1017 pixels after truncation.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width / 1.5), (int) (height / 2.3));
                addStampView.setLayoutParams(layoutParams);
                // Must follow the findViewById calls above, because both methods use the style tab
                // fields; the theme tab opens first.
                resetStyleTabs();
                showStyleTab(0);
                // A new list each time, so fonts from an earlier dialog are not added twice; the
                // adapter follows the asset listing order.
                typefaces = new ArrayList<>();

                ArrayList<String> fontsList = AppUtils.listAssetFiles(AddStampActivity.this, "fonts");
                for (int m = 0; m < fontsList.size(); m++) {
                    typefaces.add(Typeface.createFromAsset(getAssets(), "fonts/" + fontsList.get(m)));
                    Log.e("name" + m, " : " + fontsList.get(m));
                }
                styleAdapter = new FontAdapter(AddStampActivity.this, typefaces, new FontPickerCallback(AddStampActivity.this));
                styleList.setLayoutManager(new LinearLayoutManager(AddStampActivity.this, LinearLayoutManager.HORIZONTAL, false));
                styleList.setAdapter(styleAdapter);

                // A new theme list each time, so reopening the dialog does not duplicate entries.
                themes = new ArrayList<>();
                JSONObject jsonObject = null;
                JSONArray jsonArray = null;
                String json_data;
                // read the bundled theme definitions
                try {
                    InputStream themeStream = getAssets().open("stamps_theme.json");
                    byte[] buffer = new byte[themeStream.available()];
                    themeStream.read(buffer);
                    themeStream.close();
                    json_data = new String(buffer, "UTF-8");
                } catch (IOException e) {
                    e.printStackTrace();
                    json_data = null;
                }
                // Each theme entry maps "index" to the text size, "thumb" to the label and its
                // "background_color" object to a gradient with start color, end color and angle.
                // Themes added before a failing entry stay in the list.
                try {
                    jsonObject = new JSONObject(json_data);
                    jsonArray = jsonObject.optJSONArray("stamp_theme");
                    for (int k = 0; k < jsonArray.length(); k++) {
                        jsonObject = jsonArray.getJSONObject(k);
                        int textSize = Integer.parseInt(jsonObject.optString("index").toString());
                        String themeName = jsonObject.optString("thumb").toString();
                        String borderColor = jsonObject.optString("border_color").toString();
                        String textColor = jsonObject.optString("text_color").toString();
                        JSONObject bgColorInfo = jsonObject.getJSONObject("background_color");
                        String startColor = bgColorInfo.getString("start_color");
                        String endColor = bgColorInfo.getString("end_color");
                        int angle = bgColorInfo.getInt("angle");
                        StampSettings settings = new StampSettings();
                        settings.textSize = textSize;
                        settings.label = themeName;
                        settings.borderColor = borderColor;
                        settings.textColor = textColor;

                        GradientColors colors = new GradientColors();
                        colors.startColor = startColor;
                        colors.endColor = endColor;
                        colors.angle = angle;
                        settings.gradient = colors;
                        themes.add(settings);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                themeList.setLayoutManager(new LinearLayoutManager(AddStampActivity.this, LinearLayoutManager.HORIZONTAL, false));
                ThemeAdapter themeAdapter = new ThemeAdapter(AddStampActivity.this, themes, new ThemePickerCallback(AddStampActivity.this));
                themeList.setAdapter(themeAdapter);

                stampPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // The renderer's output reaches the dialog through PreviewImageCallback; it starts
                // from the first theme with the text "Stamp".
                stampEditor = new StampTextRenderer(AddStampActivity.this, new PreviewImageCallback(AddStampActivity.this));
                try {
                    StampSettings settings = themes.get(0);
                    stampEditor.stampStyle = new StampSettings(settings);
                    stampEditor.text = "Stamp";
                    // Renders once, then again after applying the first font so the preview shows
                    // that font; an empty theme or font list ends the block in the empty catch.
                    stampEditor.renderBitmap();
                    stampEditor.textPaint.setTypeface(typefaces.get(0));
                    stampEditor.renderBitmap();
                } catch (Exception e) {
                }
                // Seeds the color fields from the renderer's style so the color tabs start from
                // the chosen theme's start, text and border colors.
                StampSettings settings = stampEditor.stampStyle;
                startColor = (String) settings.gradient.startColor;
                textColor = settings.textColor;
                borderColor = settings.borderColor;
                // Every control gets a stamp.ui listener built with this activity; cancelling and
                // dismissing the dialog also go through listeners of their own.
                themeIcon.setOnClickListener(new ShowPreviewClickListener(AddStampActivity.this));
                bgColorIcon.setOnClickListener(new BackgroundColorTabClickListener(AddStampActivity.this));
                borderColorIcon.setOnClickListener(new BorderColorTabClickListener(AddStampActivity.this));
                textColorIcon.setOnClickListener(new TextColorTabClickListener(AddStampActivity.this));
                styleIcon.setOnClickListener(new StyleTabClickListener(AddStampActivity.this));
                bgColorBar.setOnColorChangeListener(new GradientColorListener(AddStampActivity.this));
                bgColorSelection.setOnClickListener(new BackgroundColorClickListener(AddStampActivity.this));
                borderColorBar.setOnColorChangeListener(new BorderColorListener(AddStampActivity.this));
                borderColorSelection.setOnClickListener(new BorderColorClickListener(AddStampActivity.this));
                textColorBar.setOnColorChangeListener(new TextColorListener(AddStampActivity.this));
                textColorSelection.setOnClickListener(new TextColorClickListener(AddStampActivity.this));
                addStampDoneButton.setOnClickListener(new StampConfirmClickListener(AddStampActivity.this));
                editButton.setOnClickListener(new EditStampTextClickListener(AddStampActivity.this));
                addStampBackButton.setOnClickListener(new BackPressClickListener(AddStampActivity.this));
                addStampDialog.setOnCancelListener(new AddStampDialogCancelListener(AddStampActivity.this));
                addStampDialog.setOnDismissListener(new ActivityDismissListener(AddStampActivity.this));
                addStampDialog.show();
            }
        });


        option1Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the choice in optionTab so reopening the type tab restores this
                // highlight, then refreshes the preview with the new layer before restyling the
                // labels.
                optionTab = 0;
                underContent = true;
                updatePreview();
                option1Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option1Layout.setVisibility(View.VISIBLE);
                option2Label.setTextColor(getResources().getColor(R.color.unselected_color));
                option2Layout.setVisibility(View.GONE);
            }
        });

        option2Label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the first option for layer option 1, where underContent is false.
                optionTab = 1;
                underContent = false;
                updatePreview();
                option2Label.setTextColor(getResources().getColor(R.color.colorAccent));
                option2Layout.setVisibility(View.VISIBLE);
                option1Label.setTextColor(getResources().getColor(R.color.unselected_color));
                option1Layout.setVisibility(View.GONE);
            }
        });

        positionSpinnerView.setSpinnerEventsListener(new CustomSpinner.SpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                Log.e("in_spinner_touch", "on_spinner_opened-- ");
                // Flips the dropdown arrow, 0 degrees when open and 180 when closed, and swaps the
                // frame background to show the open state.
                dropDownIcon.setRotation(0);
                selectionView.setBackground(ContextCompat.getDrawable(AddStampActivity.this,
                        R.drawable.bg_view_spinner));
            }

            @Override
            public void onSpinnerClosed() {
                Log.e("in_spinner_touch", "on_spinner_closed-- ");
                dropDownIcon.setRotation(180);
                selectionView.setBackground(ContextCompat.getDrawable(AddStampActivity.this,
                        R.drawable.bg_defaultspinner));
            }

        });

        positionSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the frame gets the selected-tab gradient background.
                selectionView.setBackground(ContextCompat.getDrawable(AddStampActivity.this,
                        R.drawable.bg_gradientselection));
            }

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long l) {
                // Splits the label on its single space, so "Bottom End" gives verticalOption
                // "Bottom" and alignmentOption "End", the words computeStampOffset expects;
                // setting positionIndex and calling notifyDataSetChanged moves the accent color to
                // the new row.
                selectedPos.setText(positionOptionsValue[position]);
                positionIndex = position;
                positionAdapter.notifyDataSetChanged();
                String spinnerSelection = (String) positionSpinnerView.getSelectedItem();
                String[] getSubStrings = spinnerSelection.split(" ");
                verticalOption = getSubStrings[0];
                alignmentOption = getSubStrings[1];
                updatePreview();
            }

        });

        // Logs a screen view event named after this class's simple name.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

    }

    /**
     * Opens the result in PDFThumbnailActivity as a one-entry path list in result mode, passing
     * the source password along, and finishes this screen so back does not return to it.
     */
    public void openResultViewer(File outputFile) {
        Intent intent = new Intent(AddStampActivity.this, PDFThumbnailActivity.class);
        ArrayList<String> selectedFilesPath = new ArrayList<String>();
        selectedFilesPath.add(outputFile.getAbsolutePath());
        intent.putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, selectedFilesPath);
        intent.putExtra(AppUtils.EXTRA_OPEN_MODE, AppUtils.MODE_RESULT);
        intent.putExtra(AppUtils.EXTRA_PASSWORD, password);
        startActivity(intent);
        finish();
    }

    /**
     * Recreates outputDir if it no longer exists, then returns outputDir + name + ".pdf" without
     * creating the file itself; the name "abc" gives outputDir followed by "abc.pdf".
     */
    public File createOutputFile(String outputFileName) throws IOException {
        Log.e("in_multiple", "mediaStorageDir " + outputDir);
        File mediaStorage = new File(outputDir);
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(outputDir);
        builder.append(outputFileName);
        builder.append(".pdf");
        File outputFile = new File(builder.toString());
        return outputFile;
    }


    /**
     * Writes the stamped copy off the main thread. The constructor shows a non-cancelable progress
     * dialog, doInBackground draws the stamp bitmap on each page, and onPostExecute either reports
     * the failure or moves on to the result. Build it on the main thread, because the constructor
     * works with views.
     */
    public class StampFileSaveTask extends AsyncTask<Void, Void, Void> {

        public File outputFile;
        /**
         * Kept as fields so the catch block can close the source when writing fails.
         */
        public x2_2 pdfReader;
        public h3_2 pdfWriter;
        /** Set when writing the copy fails; onPostExecute then reports it instead of opening the file. */
        public Exception error;
        public i8.n_2 textStamp;
        public java.awt.Color stampColor;

        public StampFileSaveTask(File outputFile) {
            this.outputFile = outputFile;
            // Stored in the activity's progressDialog field so onPostExecute can dismiss it.
            progressDialog = new Dialog(AddStampActivity.this, R.style.MaterialDialogSheet);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_exportingfile);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowHelper.styleWindow(Color.TRANSPARENT, progressDialog.getWindow());
            progressDialog.setOnCancelListener(new StampCancelListener(AddStampActivity.this));
            final TextView title = progressDialog.findViewById(R.id.tv_title);
            final TextView content = progressDialog.findViewById(R.id.tv_message);
            title.setText(getResources().getString(R.string.addstamp_processing_title));
            content.setText(getResources().getString(R.string.merge_dialog_message));
            progressDialog.show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            FileOutputStream output = null;
            try {
                // Splits overlayColor into components in red, green, blue, alpha order; "#D3D3D3"
                // gives 211 for each color channel and 255 for alpha.
                stampColor = new java.awt.Color(Color.red(overlayColor), Color.green(overlayColor), Color.blue(overlayColor), Color.alpha(overlayColor));
                pdfReader = new x2_2(filePath, password.getBytes());
                output = new FileOutputStream(outputFile.getAbsolutePath());
                pdfWriter = new h3_2(pdfReader, output);
                // encryption
                if (encrypted && addPassword) {
                    // Uses the source password as both user and owner password, allows printing
                    // and copying, and encrypts with 128-bit AES.
                    pdfWriter.e(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                }

                String fontName = "Helvetica-Bold";
                o8.c_2 font = o8.c_2.d(fontName, "Cp1252", false);
                textStamp = new i8.n_2(font, fontSize, 0, stampColor);
                new Phrase(Float.NaN, previewText, textStamp);
                int pages = pdfReader.k();
                Log.e("pages", "" + pages);
                // Pages run from 1 to the count, inclusive.
                for (int p = 1; p <= pages; p++) {

                    x2_2 reader = pdfReader;
                    x2_2.b_2 pageRefs = reader.j;
                    // Looks up page p's dictionary to get its size; j() and c() of that size are
                    // passed on as page width and height.
                    d1_2 pageObject = (d1_2) x2_2.t(pageRefs.b(p));
                    pageRefs.e(p);
                    i0_2 pageSize = reader.r(pageObject);

                    Log.e("pageSize", pageSize.j() + "," + pageSize.c());
                    // underContent picks between c(p) and b(p). option1 sets it to true and option2
                    // to false.
                    x0_2 pageDraw = underContent ? pdfWriter.c(p) : pdfWriter.b(p);
                    // Draws the bitmap held by the last preview task, which updatePreview loaded
                    // from stampBitmap, so the saved stamp is the one last sent to the preview.
                    Bitmap stampBitmap = previewTask.bitmap;
                    // The bitmap's pixel width and height serve as the stamp size in page units,
                    // so a larger bitmap takes up more of the page and moves the offset inward.
                    float[] offset = computeStampOffset(pageSize.j(), pageSize.c(), stampBitmap.getWidth(), stampBitmap.getHeight());
                    float x = offset[0];
                    float y = offset[1];
                    Log.e("top", "y:" + y);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encodes as PNG for every page; PNG is lossless, ignores the quality value
                    // and keeps transparency.
                    stampBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // A failure on one page is printed and the loop moves on, so the other pages
                    // still get the stamp.
                    try {
                        i8.q_2 image = i8.q_2.H(stream.toByteArray());
                        image.k0 = x;
                        image.l0 = y;
                        pageDraw.g(image);
                    } catch (i8.d_2 e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (i8.k_2 e) {
                        e.printStackTrace();
                    }
                }
                // Finishing the writer and closing the source happen only when the loop completes;
                // any exception jumps to the catch, which records it for onPostExecute.
                pdfWriter.a();
                pdfReader.c();
            } catch (Exception e) {
                error = e;
                // Closes the source and the output stream so the partial file is not left open.
                if (pdfReader != null) pdfReader.c();
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The media scan runs before the error check, so the output path is scanned even when
            // writing failed.
            MediaScannerConnection.scanFile(AddStampActivity.this, new String[]{outputFile.getAbsolutePath()}, new String[]{"application/pdf"}, null);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (error != null) {
                // On failure, a toast appears and the user stays on this screen.
                Toast.makeText(AddStampActivity.this, "Unable to add stamp", Toast.LENGTH_SHORT).show();
                return;
            }
            // With an interstitial loaded, it is shown and AdDismissCallback receives the output
            // file; otherwise the result opens at once.
            if (interstitialAd != null) {
                interstitialAd.c(AddStampActivity.this);
                interstitialAd.a(new AdDismissCallback(AddStampActivity.this, outputFile));
            } else {
                openResultViewer(outputFile);
            }
        }
    }

    /**
     * Back first closes the add-stamp dialog if it is open; otherwise it asks for confirmation
     * unless exitConfirmed is already set.
     */
    @Override
    public void onBackPressed() {
        if (addStampDialog != null && addStampDialog.isShowing()) {
            addStampDialog.dismiss();
        } else {
            if (exitConfirmed) {
                // Cleared before leaving, so a later back press asks again.
                exitConfirmed = false;
                super.onBackPressed();
            } else {
                // A fresh confirmation dialog is built each time; its buttons and its dismiss and
                // cancel events are handled by stamp.ui listeners given this activity.
                backPressDialog = new Dialog(this);
                backPressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                backPressDialog.setContentView(R.layout.dialog_backpress);
                backPressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowHelper.styleWindow(Color.TRANSPARENT, backPressDialog.getWindow());
                backPressDialog.setCanceledOnTouchOutside(true);
                backPressDialog.setCancelable(true);
                final TextView cancel = backPressDialog.findViewById(R.id.tv_cancel);
                final TextView openButton = backPressDialog.findViewById(R.id.tv_yes);
                backPressDialog.setOnDismissListener(new DialogDismissListener(AddStampActivity.this));
                backPressDialog.setOnCancelListener(new DialogCancelListener(AddStampActivity.this));
                cancel.setOnClickListener(new DismissButtonListener(AddStampActivity.this));
                openButton.setOnClickListener(new CloseAndDismissListener(AddStampActivity.this));
                backPressDialog.show();
            }
        }
    }
}
