/*
 * Shows details of the PDF whose path arrives in the "path" intent extra, collects a password
 * twice, and writes a password-protected copy of that PDF in the background. onCreate fills in the
 * name, date, size and page count, sets up banner and interstitial ads, and wires the buttons. The
 * done button validates both fields and opens a save dialog whose done button,
 * SavePasswordClickListener, starts EncryptTask. EncryptTask writes the copy, then either shows
 * the interstitial or opens PDFThumbnailActivity with the password. Listener classes in other
 * files reach the activity through its public fields, so those fields are shared state.
 */
package com.galvaro.pdfcombiner.modules.addpass_module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.pdf.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import com.lowagie.text.pdf.PdfWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.EditTextUtils;
import helpers.WindowHelper;

import o8.h3_2;
import o8.x2_2;

import p4.b_2;

import app.addpage.callbacks.FileSizeCalc;
import app.addpage.callbacks.LabelSetter;

import q5.tn;
import q5.un;

import addpassword.BackPressCancelClickListener;
import addpassword.BackPressCancelListener;
import addpassword.BackPressDismissListener;
import addpassword.BackPressYesClickListener;
import addpassword.AdClosedListener;
import addpassword.ExportCancelListener;
import addpassword.InterstitialLoadListener;
import addpassword.SaveCancelClickListener;

public class AddPasswordActivity extends AppCompatActivity {

    public LinearLayout backButton, doneButton;

    public TextView fileNameView, dateView, sizeView, pageCountView;

    public EditText passwordEdit, confirmPasswordEdit;

    public ImageView passwordEyeButton, confirmEyeButton;

    public b_2 adView;

    public FrameLayout adContainer;

    /**
     * Source PDF path from the intent. onCreate finishes the activity when it is null, so every
     * later step can assume it is set.
     */
    public String filePath;

    /**
     * Stays 0 when the source cannot be read, which shows as "0 Pages".
     */
    public int pageCount;


    /**
     * Refreshed from the two edit fields on each back press and each done click. EncryptTask reads
     * confirmPassword from here, not from the field.
     */
    public String password = "", confirmPassword = "";

    /**
     * Created by the done handler; SavePasswordClickListener cancels it once the task has started.
     */
    public Dialog saveDialog;

    public Dialog backPressDialog;

    /**
     * Set by the done handler before the save dialog shows, ending with a separator so a file name
     * can be appended directly. It is null until then.
     */
    public String outputDirPath;

    public EncryptTask exportTask;

    /**
     * Shown by the EncryptTask constructor and dismissed in onPostExecute.
     */
    public Dialog exportDialog;

    /**
     * Checked in onPostExecute: while it is null the result opens straight away instead of going
     * through the ad.
     */
    public p4.c_2 interstitialAd;
    /**
     * When true, the next back press with text in the fields skips the confirm dialog and clears
     * this flag.
     */
    public boolean skipBackPressDialog = false;

    /**
     * Reads both fields and, when either holds text, shows a confirm dialog and swallows the
     * press. With both fields empty, the activity closes at once.
     */
    @Override
    public void onBackPressed() {

        password = EditTextUtils.getText(passwordEdit);
        confirmPassword = EditTextUtils.getText(confirmPasswordEdit);

        AppUtils.hideKeyboard(getApplicationContext(), getWindow().getDecorView());

        if (!password.equals("") || !confirmPassword.equals("")) {

            if (!skipBackPressDialog) {
                backPressDialog = new Dialog(this);
                backPressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                backPressDialog.setContentView(R.layout.dialog_backpress);
                backPressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                WindowHelper.setBackgroundColor(Color.TRANSPARENT, backPressDialog.getWindow());
                backPressDialog.setCanceledOnTouchOutside(true);
                backPressDialog.setCancelable(true);
                TextView cancel = backPressDialog.findViewById(R.id.tv_cancel);
                TextView yes = backPressDialog.findViewById(R.id.tv_yes);
                backPressDialog.setOnDismissListener(new BackPressDismissListener(this));
                backPressDialog.setOnCancelListener(new BackPressCancelListener(this));
                cancel.setOnClickListener(new BackPressCancelClickListener(this));
                yes.setOnClickListener(new BackPressYesClickListener(this));
                backPressDialog.show();
                // Returning keeps super.onBackPressed() from running while the dialog is open.
                return;
            }else
                skipBackPressDialog = false;

        }
        super.onBackPressed();
    }


    /**
     * True while the text is masked, matching the gray eye icons set in onCreate.
     */
    public boolean passwordHidden = true, confirmPasswordHidden = true;
    /**
     * Set true only in the done handler once both fields pass validation; doInBackground applies
     * the password only when it is true.
     */
    public boolean passwordsMatch = false;

    /**
     * Filled by doInBackground with the password actually applied, then passed on by
     * openThumbnails so the viewer can open the copy. Stays empty if that step does not run.
     */
    public String savedPassword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addpassword);

        backButton=findViewById(R.id.back);
        doneButton=findViewById(R.id.done);

        fileNameView = findViewById(R.id.fileName);
        dateView = findViewById(R.id.date);
        sizeView = findViewById(R.id.size);
        pageCountView = findViewById(R.id.numberOfPages);

        passwordEdit = findViewById(R.id.et_password);
        confirmPasswordEdit = findViewById(R.id.et_confirm_password);

        passwordEyeButton = findViewById(R.id.eye_password);
        confirmEyeButton = findViewById(R.id.eye_confirm);


        filePath = getIntent().getStringExtra("path");
        String category = getIntent().getStringExtra("category_clicked");
        int position = getIntent().getIntExtra("click_position", 0);
        // pageCount comes from k() of an x2_2 opened on the path, and c() is called afterwards. A
        // failure is only logged, leaving pageCount at 0.
        if (filePath != null){
            try {
                x2_2 reader = new x2_2(filePath, null);
                pageCount = reader.k();
                reader.c();

                Log.e("in_split", "page_numbers " + pageCount);
            } catch (IOException e) {
                Log.e("in_split", "exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        // A null path ends the activity here, so nothing below runs without a file.
        if (filePath == null) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File file = new File(filePath);
        // Size falls back through units. A nonzero result from FileSizeCalc is shown with " MB".
        // At zero, whole kilobytes are used: 500000 bytes gives 488 KB. If that is also zero, raw
        // bytes are shown: 700 bytes gives 700/1024 = 0, so "700 Bytes".
        long sizeKB = FileSizeCalc.divideFileLength(file, 1024, 1024);
        if (sizeKB == 0) {
            sizeKB = file.length() / 1024;
            LabelSetter.setLabel(sizeKB, " KB", sizeView);
            if (sizeKB == 0){

                sizeView.setText(file.length() + " Bytes");
            }
        } else
            sizeView.setText(sizeKB + " MB");

        // hh is the 12-hour clock and a adds the AM/PM marker.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yy | hh:mm a");
        Date date = new Date(file.lastModified());

        dateView.setText(formatter.format(date));

        // Keeps the text after the last slash, so "a/b/report.pdf" shows "report.pdf".
        fileNameView.setText(filePath.substring(filePath.lastIndexOf("/") + 1));

        pageCountView.setText(pageCount + " Pages");

        /*************************** ADMOB ADS LOADING AND LISTENING ****************************/

        // Locate the banner ad view in the main_layout
        adContainer = findViewById(R.id.ad_view_container);

        // Initiate the banner ad view
        adView = new b_2(this);

        // Set the adView ID
        adView.setAdUnitId(getString(R.string.ad_manager_banner));

        tn bannerAd = AdHelper.attachBanner(adContainer, adView);
        // Load the ad
        un adRequest = AdRequestHelper.buildRequest(bannerAd.d, "YOUR_TEST_DEVICE_ID", bannerAd);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = DisplayHelper.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to dp for the banner: 1080 pixels at density 3.0 gives 360,
        // which is passed to o4.f_2.a.
        int adWidth = (int) (widthPixels / density);
        o4.f_2 adSize = o4.f_2.a(this, adWidth);
        adView.setAdSizes(adSize, o4.f_2.i);
        adView.M.d(adRequest);

        /******************************** INTERSTITIAL AD LOADING ***************************************/

        p4.a_2.a_3 requestBuilder = new p4.a_2.a_3();

        p4.a_2 request = new p4.a_2(requestBuilder);

        // InterstitialLoadListener receives this activity. If interstitialAd is never assigned,
        // the result later opens without an ad.
        p4.c_2.d(this, getString(R.string.ad_manager_interstitial), request, new InterstitialLoadListener(this));

        x2_2 reader = null;
        try {
            reader = new x2_2(filePath, null);
            reader.c();
        } catch (IOException e) {
            e.printStackTrace();
        }


        passwordEyeButton.setImageResource(R.drawable.ic_eye_gray);
        confirmEyeButton.setImageResource(R.drawable.ic_eye_gray);


        passwordEdit.setText("");
        confirmPasswordEdit.setText("");

        // Each tap flips passwordHidden and switches between plain and masked text with the
        // matching icon. The confirm eye below works the same way on its own flag.
        passwordEyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (passwordHidden){
                    passwordHidden = false;
                    passwordEyeButton.setImageResource(R.drawable.ic_eye_normal);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    passwordHidden = true;
                    passwordEyeButton.setImageResource(R.drawable.ic_eye_gray);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Set cursor at end
                passwordEdit.setSelection(passwordEdit.getText().toString().length());

            }
        });

        confirmEyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (confirmPasswordHidden){
                    confirmPasswordHidden = false;
                    confirmEyeButton.setImageResource(R.drawable.ic_eye_normal);
                    confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    confirmPasswordHidden = true;
                    confirmEyeButton.setImageResource(R.drawable.ic_eye_gray);
                    confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Set cursor at end
                confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().toString().length());

            }
        });
        // Routes through onBackPressed, so the unsaved-password prompt also applies to this
        // button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                password = EditTextUtils.getText(passwordEdit);
                confirmPassword = EditTextUtils.getText(confirmPasswordEdit);

                // Checks run in order: both fields non-empty, both at least 4 characters, then
                // equal. For example, "abc" and "abc" fail the length check, while "abcd" and
                // "abce" pass it and fail the match.
                if (!password.equals("") && !confirmPassword.equals("")){
                    if (password.length() >= 4 && confirmPassword.length() >= 4) {
                        if (confirmPassword.equals(password)) {
                            passwordsMatch = true;
                            // Hiding the keyboard is best effort; any exception is ignored so the
                            // save dialog still opens.
                            View view = AddPasswordActivity.this.getCurrentFocus();
                            try {
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                            } catch (Exception ignored) {
                            }

                            // Touches outside do not close this dialog, so the name is settled
                            // through its buttons. The keyboard is requested visible for typing
                            // it.
                            saveDialog = new Dialog(AddPasswordActivity.this);
                            saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            saveDialog.setContentView(R.layout.dialog_save_file);
                            saveDialog.setCanceledOnTouchOutside(false);
                            saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            EditText filenameEdit = saveDialog.findViewById(R.id.et_filename);
                            TextView cancel = saveDialog.findViewById(R.id.tv_cancel);
                            TextView done = saveDialog.findViewById(R.id.tv_done);

                            filenameEdit.requestFocus();

                            String defaultName = getResources().getString(R.string.addpass_prefix);

                            // Output goes to mainDirectory/addpassDirectory under external
                            // storage. The trailing separator lets a name be appended directly.
                            String baseDir = Environment.getExternalStorageDirectory()
                                    + File.separator + getString(R.string.mainDirectory)
                                    + File.separator + getString(R.string.addpassDirectory)
                                    + File.separator;

                            File dir = new File (baseDir);
                            if (!dir.exists())
                                dir.mkdirs();

                            outputDirPath = baseDir;

                            // The default name is the addpass_prefix string followed by the
                            // current time in milliseconds. The cursor is moved to the end so the
                            // name can be edited.
                            filenameEdit.setText(defaultName + "" + System.currentTimeMillis());
                            filenameEdit.setSelection(filenameEdit.getText().length());

                            // This listener reads outputDirPath and saveDialog, so both are
                            // assigned before show().
                            done.setOnClickListener(new SavePasswordClickListener(AddPasswordActivity.this, filenameEdit));
                            cancel.setOnClickListener(new SaveCancelClickListener(AddPasswordActivity.this));

                            saveDialog.show();
                        } else {
                            Toast.makeText(AddPasswordActivity.this, "Password should be same", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(AddPasswordActivity.this, "Password should be of minimum 4 characters ", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AddPasswordActivity.this, "Field cannot be null ", Toast.LENGTH_SHORT).show();
                }



            }
        });


        //FIREBASE
        Bundle bundle = new Bundle();
        // Logs a screen-view event tagged with the simple class name.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this.getClass().getSimpleName());

        FirebaseAnalytics .getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }



    /**
     * Passes the one output path, MODE_ENCRYPTED and savedPassword to PDFThumbnailActivity. It
     * then finishes this activity so back does not return to the form.
     */
    public void openThumbnails(File mFile) {
        Intent pdfThumbnailActivity = new Intent(this, PDFThumbnailActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(mFile.getAbsolutePath());
        pdfThumbnailActivity.putStringArrayListExtra(AppUtils.EXTRA_PATHS, paths);
        pdfThumbnailActivity.putExtra(AppUtils.EXTRA_OPEN_MODE, AppUtils.MODE_ENCRYPTED);
        pdfThumbnailActivity.putExtra(AppUtils.EXTRA_PASSWORD, savedPassword);
        startActivity(pdfThumbnailActivity);
        finish();
    }


    /**
     * Constructed on the UI thread by SavePasswordClickListener. The constructor shows a progress
     * dialog, doInBackground writes the copy, and onPostExecute dismisses the dialog and routes to
     * the ad or the viewer. It reads filePath, confirmPassword and passwordsMatch from the
     * activity and writes savedPassword.
     */
    public class EncryptTask extends AsyncTask<Void, Void, Void> {

        public File outputFile;
        /** Set when writing the copy fails; onPostExecute then reports it instead of opening the file. */
        public Exception error;

        public EncryptTask(File outputFile) {
            this.outputFile = outputFile;

            // The dialog shows during construction, so it is visible before execute() starts the
            // work. setCancelable(false) keeps it up until onPostExecute.
            exportDialog = new Dialog(AddPasswordActivity.this, R.style.MaterialDialogSheet);

            exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exportDialog.setContentView(R.layout.dialog_exportingfile);
            exportDialog.setCancelable(false);
            exportDialog.setCanceledOnTouchOutside(false);
            exportDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, exportDialog.getWindow());

            exportDialog.setOnCancelListener(new ExportCancelListener(AddPasswordActivity.this));

            TextView title = exportDialog.findViewById(R.id.tv_title);
            TextView message = exportDialog.findViewById(R.id.tv_message);
            title.setText(getResources().getString(R.string.addpass_processing_title));
            message.setText(getResources().getString(R.string.merge_dialog_message));

            exportDialog.show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Opens the source with x2_2 and hands it, with a stream to outputFile, to h3_2. When
         * passwordsMatch holds, it passes the confirmed password's bytes as both byte arguments
         * with the print and copy permission flags and the AES-128 flag. a() is called before the
         * stream is closed. Any exception is kept in error, and the stream is closed if it was
         * opened.
         */
        @Override
        public Void doInBackground(Void... params) {
            OutputStream output = null;
            try {
                x2_2 reader = new x2_2(AddPasswordActivity.this.filePath, null);
                output = new FileOutputStream(outputFile.getAbsolutePath());
                h3_2 stamper = new h3_2(reader, output);
                if (passwordsMatch && confirmPassword != null)
                {
                    stamper.e(confirmPassword.getBytes(), confirmPassword.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                    // Assigned only after e() returns, so savedPassword stays empty if that call
                    // throws.
                    savedPassword = confirmPassword;
                }
                stamper.a();
                output.close();
            } catch (Exception e) {
                error = e;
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
            MediaScannerConnection.scanFile(AddPasswordActivity.this, new String[]{outputFile.getAbsolutePath()}, new String[]{"application/pdf"}, null);

            if (exportDialog != null)
                exportDialog.dismiss();
            if (error != null) {
                Toast.makeText(AddPasswordActivity.this, "Unable to add password", Toast.LENGTH_SHORT).show();
                return;
            }

            if (interstitialAd != null) {
                interstitialAd.c(AddPasswordActivity.this);
                interstitialAd.a(new AdClosedListener(AddPasswordActivity.this, outputFile));
            }else {
                openThumbnails(outputFile);
            }


        }
    }

    /**
     * Builds outputDirPath + filename + ".pdf", creating the directory if it is missing. It
     * returns the File without creating the file itself, and relies on the done handler having set
     * outputDirPath.
     */
    public File createOutputFile(String filename) throws IOException {

        Log.e("in_multiple", "mediaStorageDir " + outputDirPath);

        File dir = new File(outputDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(outputDirPath + filename + ".pdf");

    }



}
