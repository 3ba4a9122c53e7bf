/*
 * Lets the user pick one rotation angle (0, 90, 180 or 270 degrees), applies it to every page of a
 * PDF and saves the result as a new file. onCreate reads the path and password from the intent and
 * opens the PDF to get its page count and page 1's rotation. That angle seeds both `rotation` and
 * `savedRotation`, selects the matching tile and rotates the preview. Tile clicks store a new
 * angle in `rotation`. The done button leads through showSaveDialog to RotatePdfTask, which writes
 * the copy off the main thread and then opens it in PDFThumbnailActivity, after an interstitial
 * when one is held.
 */
package com.galvaro.pdfcombiner.modules.rotate_module;

import android.animation.ObjectAnimator;
import android.app.Dialog;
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
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.content.ContextCompat;

import callbacks.BackCancelClickListener;
import callbacks.BackDialogCancelListener;
import callbacks.BackDialogDismissListener;
import callbacks.BackExitClickListener;
import callbacks.InterstitialLoadCallback;
import callbacks.OpenThumbnailsCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.LabelSetter;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.EditTextUtils;
import helpers.WindowHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import callbacks.BitmapReadyListener;

import com.google.android.gms.ads.AdSize;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.PdfStamper;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import q5.tn;
import q5.un;

import app.pdf.AppUtils;
import app.pdf.TrialPagePreviewTask;

public class RotatePagesActivity extends AppCompatActivity implements BitmapReadyListener {

    /**
     * Each rotation tile has a layout, an icon and a label; resetRotationSelection clears all four
     * triples together before one is highlighted.
     */
    public LinearLayout backLayout,doneButton,rotate90Layout,rotate180Layout,rotate270Layout,rotate0Layout;
    public TextView fileNameView,dateView,sizeView,pagesView,rotate90Label,rotate180Label,rotate270Label,rotate0Label;
    public String filePath;
    public int pageCount;
    public AdManagerAdView adView;
    public String password="";
    public Dialog backDialog;
    public View rotateView;
    public FrameLayout adContainer;
    public ImageView previewView,rotate90Icon,rotate180Icon,rotate270Icon,rotate0Icon;
    /**
     * rotation is the angle chosen on screen, in degrees, and is what RotatePdfTask writes;
     * savedRotation is page 1's angle when the file was opened, and the done button compares the
     * two. Both stay 0 when the file cannot be read.
     */
    public int rotation=0,savedRotation=0;
    /**
     * When exitConfirmed is true, the next onBackPressed clears it and leaves the screen without
     * asking again.
     */
    public boolean hasPassword,exitConfirmed;
    /**
     * Mirrors the save dialog's password switch; it only has an effect when hasPassword is also
     * true.
     */
    public boolean addPassword=false;

    /**
     * Set by showSaveDialog and ending in a separator; the done handler and createOutputFile build
     * paths from it, so showSaveDialog must run before either.
     */
    public String outputDir;
    public RotatePdfTask rotateTask;
    public Dialog exportDialog;
    public Dialog saveDialog;
    public Dialog updateDialog;

    public AdManagerInterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotatepages);
        backLayout=findViewById(R.id.back);
        doneButton=findViewById(R.id.done);
        fileNameView=findViewById(R.id.fileName);
        dateView=findViewById(R.id.date);
        sizeView=findViewById(R.id.size);
        pagesView=findViewById(R.id.numberOfPages);
        rotateView=findViewById(R.id.rotateView);
        previewView=findViewById(R.id.preview_view);
        rotate90Layout=findViewById(R.id.view_rotate_90);
        rotate90Icon=findViewById(R.id.iv_rotate_90);
        rotate90Label=findViewById(R.id.tv_rotate_90);
        rotate180Layout=findViewById(R.id.view_rotate_180);
        rotate180Icon=findViewById(R.id.iv_rotate_180);
        rotate180Label=findViewById(R.id.tv_rotate_180);
        rotate270Layout=findViewById(R.id.view_rotate_270);
        rotate270Icon=findViewById(R.id.iv_rotate_270);
        rotate270Label=findViewById(R.id.tv_rotate_270);
        rotate0Layout=findViewById(R.id.view_rotate_360);
        rotate0Icon=findViewById(R.id.iv_rotate_360);
        rotate0Label=findViewById(R.id.tv_rotate_360);

        //get filepath
        filePath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);

        String fileName=getIntent().getStringExtra(AppUtils.EXTRA_FILE_NAME);
        int pagesCount=getIntent().getIntExtra(AppUtils.EXTRA_NUMBER, 0);

        // The password bytes are used for every PdfReader opened here and are passed on to the
        // thumbnail screen.
        password = getIntent().getStringExtra("password");
        hasPassword=getIntent().getBooleanExtra(AppUtils.EXTRA_HAS_PASSWORD,false);

        if (filePath != null) {

            try {
                // Only page 1's rotation is read, so it alone decides the initial selection; for
                // example, if page 1 is at 90, the 90 tile starts selected.
                PdfReader reader = new PdfReader(filePath, password.getBytes());
                pageCount = reader.getNumberOfPages();
                rotation=reader.getPageRotation(1);
                savedRotation=reader.getPageRotation(1);
                reader.close();
                Log.e("in_files", "enteredpass_receiver");
                Log.e("in_rotate", "page_numbers "+pageCount);
            } catch (IOException e) {
                // On failure pageCount stays 0, so the header shows "0 Pages", and both angles
                // fall back to 0.
                Log.e("in_rotate", "exception "+e.getMessage());
                rotation=0;
                savedRotation=0;
                e.printStackTrace();
            }
        }
        // The reader block above is skipped for a null path, and here the activity closes before
        // any view uses the path.
        if (filePath == null) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File file=new File(filePath);
        long fileSize = FileSizeCalc.divideFileLength(file,1024,1024);

        // A zero result is shown in KB instead, and in bytes when that also rounds down; for
        // example, a 500-byte file gives 500/1024 = 0 KB and shows "500 Bytes".
        if (fileSize == 0){
            long size = file.length()/1024;
            LabelSetter.setLabel(size," KB",sizeView);
            if (size == 0){
                sizeView.setText(file.length()+" Bytes");
            }
        }else {
            sizeView.setText(fileSize+" MB");
        }

        // hh is the 12-hour clock and a the AM/PM marker.
        SimpleDateFormat sd=new SimpleDateFormat("dd MMM yy | hh:mm a");
        dateView.setText(sd.format(new Date(file.lastModified())));
        // The shown name is the part of the path after the last '/'.
        String name = filePath.substring(filePath.lastIndexOf("/")+1);
        fileNameView.setText(name);
        pagesView.setText(pageCount+" Pages");

        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(getString(R.string.ad_manager_banner));
        tn bannerResult = AdHelper.createBanner(adContainer, adView);
        un request = AdRequestHelper.createRequest(bannerResult.d, "B3EEABB8EE11C2BE770B684D95219ECB", bannerResult);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayHelper.getMetrics(display);

        // The adaptive banner needs its width in dp: for example, 1080 px at density 2.75 gives
        // 392.7, cast down to 392. AdSize.BANNER is passed as a second accepted size.
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        adView.setAdSizes(adSize, AdSize.BANNER);
        adView.loadAd(request.request);

        AdManagerAdRequest.Builder interstitialRequestBuilder = new AdManagerAdRequest.Builder();

        AdManagerAdRequest interstitialAdRequest = interstitialRequestBuilder.build();

        // The load result goes to InterstitialLoadCallback, which is built with this activity.
        AdManagerInterstitialAd.load(this, getString(R.string.ad_manager_interstitial), interstitialAdRequest,
                new InterstitialLoadCallback(this));

        TrialPagePreviewTask previewTask=new TrialPagePreviewTask(this);
        previewTask.listener = this;
        previewTask.showPageNumber = false;
        // Renders the preview off the main thread. The bitmap arrives in onBitmapReady through the
        // listener set above, without a page number drawn on it.
        previewTask.execute();

        //Select page rotation
        resetRotationSelection();
        // Only the four tile angles are matched; any other value leaves every tile unselected,
        // although animateRotation below still turns the preview to it.
        switch (rotation){
            case 0:
                rotate0Icon.setImageResource(R.drawable.rotate_0_selected);
                rotate0Label.setVisibility(View.VISIBLE);
                rotate0Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradientselection));
                break;
            case 90:
                rotate90Icon.setImageResource(R.drawable.rotate_90_selected);
                rotate90Label.setVisibility(View.VISIBLE);
                rotate90Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradientselection));

                break;
            case 180:
                rotate180Icon.setImageResource(R.drawable.rotate_180_selected);
                rotate180Label.setVisibility(View.VISIBLE);
                rotate180Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradientselection));

                break;
            case 270:
                rotate270Icon.setImageResource(R.drawable.rotate_270_selected);
                rotate270Label.setVisibility(View.VISIBLE);
                rotate270Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_gradientselection));
                break;
        }
        // Turns the preview from its current angle to the file's angle and stores that same value
        // back in rotation.
        animateRotation(rotation);
        //select rotation angles
        rotate90Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRotationSelection();
                rotate90Icon.setImageResource(R.drawable.rotate_90_selected);
                rotate90Label.setVisibility(View.VISIBLE);
                rotate90Layout.setBackground(ContextCompat.getDrawable(RotatePagesActivity.this, R.drawable.bg_gradientselection));

                animateRotation(90);
            }
        });
        rotate180Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRotationSelection();
                rotate180Icon.setImageResource(R.drawable.rotate_180_selected);
                rotate180Label.setVisibility(View.VISIBLE);
                rotate180Layout.setBackground(ContextCompat.getDrawable(RotatePagesActivity.this, R.drawable.bg_gradientselection));

                animateRotation(180);

            }
        });
        rotate270Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRotationSelection();
                rotate270Icon.setImageResource(R.drawable.rotate_270_selected);
                rotate270Label.setVisibility(View.VISIBLE);
                rotate270Layout.setBackground(ContextCompat.getDrawable(RotatePagesActivity.this, R.drawable.bg_gradientselection));

                animateRotation(270);
            }
        });
        rotate0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRotationSelection();
                rotate0Icon.setImageResource(R.drawable.rotate_0_selected);
                rotate0Label.setVisibility(View.VISIBLE);
                rotate0Layout.setBackground(ContextCompat.getDrawable(RotatePagesActivity.this, R.drawable.bg_gradientselection));

                animateRotation(0);
            }
        });

        // Goes through onBackPressed so the on-screen back button gets the same exit confirmation
        // as the system one.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        //apply rotation
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the chosen angle equals the file's current one, a confirmation dialog
                // appears first. Its yes button still continues to the save dialog, and no only
                // closes it. Any other angle goes straight to saving.
                if (savedRotation == rotation){

                    updateDialog = new Dialog(RotatePagesActivity.this);
                    updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    updateDialog.setContentView(R.layout.dialog_updatechanges);
                    updateDialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
                    updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    WindowHelper.setBackgroundColor(Color.TRANSPARENT,updateDialog.getWindow());
                    updateDialog.setCanceledOnTouchOutside(true);
                    updateDialog.setCancelable(true);


                    TextView ttile=updateDialog.findViewById(R.id.tv_ttile);
                    TextView message=updateDialog.findViewById(R.id.tv_message);
                    TextView no=updateDialog.findViewById(R.id.tv_no);
                    TextView yes=updateDialog.findViewById(R.id.tv_done);


                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialog.cancel();
                        }
                    });
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            updateDialog.cancel();
                            //saving changes
                            showSaveDialog();

                        }
                    });

                    updateDialog.show();
                }else {
                    //applying rotation
                    showSaveDialog();
                }
            }
        });


        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a screen-view event named after this class.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());

        mFirebaseAnalytics.logEvent
                (FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }
    /**
     * Puts all four tiles in the unselected state: plain icon, hidden label and unselected
     * background. Callers then highlight exactly one.
     */
    public void resetRotationSelection(){
        //reset  selected rotation panel
        rotate90Icon.setImageResource(R.drawable.rotate_90_unselected);
        rotate180Icon.setImageResource(R.drawable.rotate_180_unselected);
        rotate270Icon.setImageResource(R.drawable.rotate_270_unselected);
        rotate0Icon.setImageResource(R.drawable.rotate_0_unselected);

        rotate90Label.setVisibility(View.GONE);
        rotate180Label.setVisibility(View.GONE);
        rotate270Label.setVisibility(View.GONE);
        rotate0Label.setVisibility(View.GONE);

        rotate90Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_unselection));
        rotate180Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_unselection));
        rotate270Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_unselection));
        rotate0Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_unselection));

    }
    @Override
    public void onBitmapReady(Bitmap preview) {
        previewView.setImageBitmap(preview);
        rotateView.setRotation(rotation);
    }

    /**
     * Animates the view's rotation property from its current value to rot over 400 ms. rotation is
     * updated at once, not when the animation ends. Values are interpolated as plain numbers, so
     * going from 270 to 0 turns back through 180 and 90.
     */
    public final void animateRotation(int rot) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(rotateView, "rotation",rotateView.getRotation(), rot);
        ani.setDuration(400);
        ani.setInterpolator(new AccelerateInterpolator());
        ani.start();
        rotation = rot;
    }
    public void showSaveDialog(){
        // A new dialog is built on every call, with fresh listeners bound to the current fields.
        saveDialog = new Dialog(this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.dialog_save_file);
        saveDialog.setCanceledOnTouchOutside(false);
        saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        String namePrefix=getResources().getString(R.string.rotate_file_prefix);
        // The output folder is the external storage root plus two folder names from string
        // resources; mkdirs creates any missing levels.
        final String mediaStorageDir = String.valueOf(Environment.getExternalStorageDirectory())+File.separator+getString(R.string.mainDirectory)+File.separator+getString(R.string.rotatePDFDirectory)+File.separator;
        File f=new File(mediaStorageDir);
        if (!f.exists()){
            f.mkdirs();
        }
        outputDir=mediaStorageDir;

        final EditText filename_et= saveDialog.findViewById(R.id.et_filename);
        TextView cancel=saveDialog.findViewById(R.id.tv_cancel);
        TextView done=saveDialog.findViewById(R.id.tv_done);
        LinearLayout passwordLayout=saveDialog.findViewById(R.id.ll_encryptionview);
        SwitchCompat addPasswordSwitch=saveDialog.findViewById(R.id.sb_addpass);

        filename_et.requestFocus();
        // The default name is the prefix plus the current time in milliseconds, with the cursor
        // placed at the end.
        filename_et.setText(namePrefix+System.currentTimeMillis());
        filename_et.setSelection(filename_et.getText().length());

        // addPassword is cleared each time the dialog opens, so the switch below always starts
        // unchecked.
        addPassword=false;
        // The password option is offered only for a protected source, because re-encryption reuses
        // that same password.
        if (hasPassword){
            passwordLayout.setVisibility(View.VISIBLE);
        }else {
            passwordLayout.setVisibility(View.GONE);
        }
        if (addPassword){
            addPasswordSwitch.setChecked(true);
        }else {
            addPasswordSwitch.setChecked(false);
        }
        addPasswordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                addPassword=isChecked;
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPassword=false;
                saveDialog.cancel();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String pdfName=EditTextUtils.getText(filename_et);

                // An empty name and a name that already exists in outputDir are rejected with a
                // toast. Otherwise the task starts and the dialog closes.
                if (!pdfName.equals("")){

                    String outputFile=pdfName+".pdf";
                    // The path is built the same way as in createOutputFile, outputDir + name +
                    // ".pdf", so this check covers the file the task will write.
                    File oldfile =new File(outputDir+outputFile);
                    if(!oldfile.exists()){

                        try {

                            File outFile=createOutputFile(pdfName);

                            outFile.getAbsolutePath();

                            // The task's constructor already shows the export dialog, before
                            // execute starts the background work.
                            rotateTask =new RotatePdfTask(outFile);
                            rotateTask.execute();
                            saveDialog.cancel();


                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    }else {
                        Toast.makeText(RotatePagesActivity.this, "File already exist",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(RotatePagesActivity.this, "Please Enter File Name",Toast.LENGTH_SHORT).show();
                }



            }
        });
        saveDialog.show();
    }

    /**
     * Runs the rotation off the main thread. It reads filePath, password, rotation, hasPassword
     * and addPassword from the activity when doInBackground runs; the non-cancelable export dialog
     * keeps the tiles from being changed in the meantime.
     */
    public class RotatePdfTask extends AsyncTask<Void, Integer, Void> {
        public File outFile;
        /** Set when writing the copy fails; onPostExecute then reports it instead of opening the file. */
        public Exception error;

        public RotatePdfTask(File outputFile){
            outFile=outputFile;

            // Full-screen and not cancelable; it stays until onPostExecute dismisses it.
            exportDialog = new Dialog(RotatePagesActivity.this, R.style.MaterialDialogSheet);
            exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exportDialog.setContentView(R.layout.dialog_exportingfile);
            exportDialog.setCancelable(false);
            exportDialog.setCanceledOnTouchOutside(false);
            exportDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT,exportDialog.getWindow());
            exportDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialogInterface) {

                }
            });
            TextView title= exportDialog.findViewById(R.id.tv_title);
            TextView message= exportDialog.findViewById(R.id.tv_message);
            title.setText(getResources().getString(R.string.rotate_processing_title));
            message.setText(getResources().getString(R.string.merge_dialog_message));

            exportDialog.show();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... param) {

            PdfReader reader;
            int n;
            int rot;
            try {
                // The file is opened again with the same password because the reader from onCreate
                // was closed.
                reader = new PdfReader(filePath,password.getBytes());
                n = reader.getNumberOfPages();
                FileOutputStream output = null;
                try {
                    // Every page gets the same absolute /Rotate value, not added to its old one: a
                    // page at 90 with 180 chosen ends at 180, not 270. PdfReader pages are
                    // 1-based, hence i+1.
                    for (int i=0; i<n; i++) {
                        rot = reader.getPageRotation(i+1);
                        reader.getPageN(i+1).put(PdfName.ROTATE, new PdfNumber(rotation));
                    }
                    output = new FileOutputStream(outFile);
                    // The stamper writes the changed reader to the output stream; closing it
                    // finishes the file, so encryption has to be set before close.
                    PdfStamper stamper = new PdfStamper(reader, output);
                    // Re-encryption needs both a protected source and the switch turned on; the
                    // original password is used as both the user and the owner password.
                    if (hasPassword && addPassword){
                        // allow printing and copying; AES-128
                        stamper.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                    }
                    stamper.close();
                    reader.close();
                } catch (Exception e) {
                    // a failure while writing the rotated file is reported in onPostExecute
                    error = e;
                    // The reader and any opened stream are closed on this path too.
                    reader.close();
                    if (output != null) output.close();
                }
            } catch(Exception e) {
                e.printStackTrace();
                error = e;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The media scan runs on every completion, before the error check.
            MediaScannerConnection.scanFile(RotatePagesActivity.this,
                    new String[] { outFile.getAbsolutePath() }, new String[] { "application/pdf" },
                    null);
            if (exportDialog!=null)
                exportDialog.dismiss();
            // On failure the activity stays open with the toast and nothing is opened.
            if (error != null) {
                Toast.makeText(RotatePagesActivity.this, "Unable to rotate this file", Toast.LENGTH_SHORT).show();
                return;
            }

            // When an interstitial is held, it is shown first and its full-screen callback is
            // given outFile; otherwise the file opens straight away.
            if (interstitialAd != null){
                interstitialAd.show(RotatePagesActivity.this);
                interstitialAd.setFullScreenContentCallback(new OpenThumbnailsCallback(RotatePagesActivity.this, outFile));

            }else {
                openThumbnails(outFile);
            }

        }
    }
    /**
     * Opens the new file alone in rotate mode with the same password, then finishes so that back
     * does not return here.
     */
    public void openThumbnails(File file){
        Intent intent_view_pdf = new Intent(RotatePagesActivity.this, PDFThumbnailActivity.class);

        ArrayList<String> list = new ArrayList<String>();
        list.add(file.getAbsolutePath());

        intent_view_pdf.putStringArrayListExtra(AppUtils.EXTRA_PDF_PATHS, list);
        intent_view_pdf.putExtra(AppUtils.EXTRA_OPEN_MODE,AppUtils.OPEN_MODE_ROTATE);
        intent_view_pdf.putExtra(AppUtils.EXTRA_PASSWORD,password);
        startActivity(intent_view_pdf);
        finish();

    }
    /**
     * Makes sure outputDir exists and returns the path name + ".pdf" without creating the file;
     * the FileOutputStream in RotatePdfTask creates it. outputDir must already be set by
     * showSaveDialog.
     */
    public File createOutputFile(String name) throws IOException {
        File outFile=null;
        final String namePrefix=name;

        Log.e("in_multiple", "mediaStorageDir "+outputDir);
        File f=new File(outputDir);
        if (!f.exists()){
            f.mkdirs();
        }
        outFile = new File(outputDir + namePrefix + ".pdf");
        return outFile;
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(getApplicationContext(),getWindow().getDecorView());
        if (exitConfirmed) {
            exitConfirmed = false;
            super.onBackPressed();
        } else {
            backDialog = new Dialog(RotatePagesActivity.this);
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backDialog.setContentView(R.layout.dialog_backpress);
            backDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            WindowHelper.setBackgroundColor(Color.TRANSPARENT,backDialog.getWindow());
            backDialog.setCanceledOnTouchOutside(true);
            backDialog.setCancelable(true);

            TextView cancel= backDialog.findViewById(R.id.tv_cancel);
            TextView exit= backDialog.findViewById(R.id.tv_yes);


            backDialog.setOnDismissListener(new BackDialogDismissListener(this));
            backDialog.setOnCancelListener(new BackDialogCancelListener(this));

            cancel.setOnClickListener(new BackCancelClickListener(this));
            exit.setOnClickListener(new BackExitClickListener(this));


            backDialog.show();
        }

    }
}
