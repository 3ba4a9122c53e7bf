/*
 * Shows one PDF, named by EXTRA_FILE_PATH, in a PDFView with buttons to go back, share and delete
 * it, plus a banner ad. onCreate first opens the file with x2_2 to take pagecount from k(). If
 * that check and openPdf succeed, the viewer shows the file. If anything throws, a password dialog
 * appears whose Done button repeats the same check with the typed password and then calls openPdf.
 * openPdf configures the viewer and then builds and requests the banner, so no ad is requested
 * while the dialog waits. This activity is assigned to three configurator fields and implements
 * three interfaces whose methods are left empty.
 */
package com.galvaro.pdfcombiner.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.pdf.AppUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DeleteFileClickListener;
import helpers.DisplayHelper;
import helpers.WindowHelper;

import java.io.File;

import o8.x2_2;

import p4.b_2;

import q5.tn;
import q5.un;

import u3.f_2;

public class PreviewActivity extends AppCompatActivity implements u3.d_2, u3.c_2, u3.e_2 {

    public LinearLayout back;
    public String path;
    /**
     * openedFrom is 0 when the intent has no EXTRA_OPENED_FROM. That value decides which password
     * onCreate checks with and how back behaves.
     */
    public int openedFrom = 0, pagecount = 0;
    public TextView tv_title;
    public LinearLayout tv_share_pdf, tv_delete_pdf;
    public TextView tv_count;
    public SharedPreferences mPrefs;
    /**
     * Name of the SharedPreferences file read in onResume.
     */
    public String tuttitlekey = "RemovePagesfromPDF";
    public Dialog dialog;
    public PDFView pdfview;
    public LinearLayout ll_main;
    public String entered_password = "";
    /**
     * Text typed in the password dialog. It is reset each time the dialog is built.
     */
    public String dialog_password;
    public FrameLayout ad_view_container;

    public b_2 bannerAd;

    /**
     * Left empty, as are d and e below. The activity is handed to the configurator in openPdf, but
     * these calls change nothing.
     */
    @Override
    public void c(int nbPages, int pageNb) {
    }

    @Override
    public void d(int page) {
    }

    @Override
    public void e(int page, Throwable t) {
    }

    /**
     * There are three routes. With openedFrom 0 the normal back stack is used, and from home the
     * home screen is started. Otherwise the folder listing is rebuilt from path: for
     * "/storage/x/Docs/a.pdf", folder_name is "/storage/x/Docs" and previous_folder is
     * "/storage/x". The path needs two slashes, or substring throws.
     */
    @Override
    public void onBackPressed() {
        if (openedFrom == 0){
            super.onBackPressed();
        } else if (openedFrom == AppUtils.OPENED_FROM_HOME){

            Intent intent = new Intent(PreviewActivity.this, HomescreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();

        } else {
            int lastindex = path.lastIndexOf("/");
            String folder_name = path.substring(0, lastindex);
            String previous_folder = folder_name.substring(0, folder_name.lastIndexOf("/"));
            // The grandparent path is passed only while AppUtils.isSubFolderOpened is set.
            // Otherwise the parent path extra is empty.
            if (AppUtils.isSubFolderOpened){

                Intent intent = new Intent(PreviewActivity.this, FolderFilesListingActivity.class);
                intent.putExtra(AppUtils.EXTRA_FOLDER_PATH, folder_name);
                intent.putExtra(AppUtils.EXTRA_PARENT_FOLDER_PATH, previous_folder);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                Intent intent = new Intent(PreviewActivity.this, FolderFilesListingActivity.class);
                intent.putExtra(AppUtils.EXTRA_FOLDER_PATH, folder_name);
                intent.putExtra(AppUtils.EXTRA_PARENT_FOLDER_PATH, "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            finish();
        }




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        back = (LinearLayout) findViewById(R.id.back);

        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        tv_title = findViewById(R.id.tv_title);
        tv_share_pdf = findViewById(R.id.iv_share_pdf);
        tv_delete_pdf = findViewById(R.id.iv_delete_pdf);
        tv_count = findViewById(R.id.tv_count);
        pdfview = findViewById(R.id.pdfView);

        mPrefs = getSharedPreferences(tuttitlekey, MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();

        path = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        openedFrom = getIntent().getIntExtra(AppUtils.EXTRA_OPENED_FROM, 0);
        // This is null when the extra is absent; the reader below then opens without a password,
        // as for "".
        entered_password = getIntent().getStringExtra(AppUtils.EXTRA_PASSWORD);
        Log.e("in_folder_files", "path_preview "+ path);
        // Without the extra, path is null and this line throws. A path with no slash is shown
        // whole, since lastIndexOf gives -1 and the substring starts at 0.
        String file_name = path.substring(path.lastIndexOf("/")+1);
        tv_title.setText(file_name);
        tv_title.setSelected(true);

        try {

            x2_2 pdfReader;
            // Only a screen opened with openedFrom 0 checks with the intent's password; other
            // callers check with null. Either way, openPdf below still gets entered_password.
            if (openedFrom == 0) {
                pdfReader = new x2_2(path, entered_password == null ? null : entered_password.getBytes());
            } else {
                pdfReader = new x2_2(path, null);
            }
            pagecount = pdfReader.k();
            pdfReader.c();

            openPdf(path, entered_password);


        } catch (Exception e) {
            Log.e("in_preview","exceptin_catch "+ e.getMessage());
            dialog = new Dialog(PreviewActivity.this);
            showPasswordDialog(path, dialog);

        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        tv_share_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(path);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The authority must match a FileProvider declared as the package name plus
                // ".provider", or getUriForFile throws IllegalArgumentException.
                Uri fileUri = FileProvider.getUriForFile(PreviewActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                sendIntent.setType("application/pdf");

                sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

        // Builds a fresh confirm dialog on every tap. The delete button's listener gets the path
        // and this dialog, and cancel only dismisses it.
        tv_delete_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(PreviewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete_file);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                TextView tv_delete = dialog.findViewById(R.id.tv_delete);
                tv_delete.setOnClickListener(new DeleteFileClickListener(PreviewActivity.this, path, dialog));

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);

    }

    /**
     * A modal password prompt that back and outside touches cannot close. Only its own cancel
     * button closes it, and that leaves the viewer unloaded.
     */
    private void showPasswordDialog(final String path, Dialog dialog) {

        // requestWindowFeature must come before setContentView. Requesting a feature after content
        // is added makes Android throw AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enterpassword);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowHelper.setBackground(0, dialog.getWindow());
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.MaterialDialogSheetAnimation);
        dialog.setCancelable(false);

        TextView tv_done = (TextView) dialog.findViewById(R.id.tv_done);
        TextView tv_ttile = (TextView) dialog.findViewById(R.id.tv_ttile);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        EditText et_password = (EditText) dialog.findViewById(R.id.et_password);
        tv_ttile.setText(path.substring(path.lastIndexOf("/") + 1));

        et_password.requestFocus();

        dialog_password = "";

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                dialog.dismiss();
            }
        });
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }

                // Read at tap time, so each Done retries with whatever is typed now.
                dialog_password = et_password.getText().toString();

                // A failed attempt is swallowed and the dialog stays open for another try. It
                // closes only after openPdf returns without throwing.
                try {

                    x2_2 pdfReader = new x2_2(path, dialog_password.getBytes());
                    pagecount = pdfReader.k();
                    pdfReader.c();

                    openPdf(path, dialog_password);

                    dialog.dismiss();

                } catch (Exception e) {

                }


            }
        });
        // Asks for the keyboard when the dialog window shows, matching the focus requested on
        // et_password above.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    @Override
    public void onResume() {
        if (mPrefs.getBoolean("is_tutorial_shown", false)) {
            ll_main.setVisibility(View.VISIBLE);

        } else {
            ll_main.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * Called from onCreate and from the dialog's Done, each time with the password that passed its
     * check. Every call also builds a new banner.
     */
    public void openPdf(String path, String password) {

        try {
            // configure the viewer for this file and load it
            PDFView.b_2 configurator = pdfview.new b_2(new g8.d_2(new File(path)), null);
            configurator.c = this;
            configurator.f = true;
            configurator.b = this;
            configurator.g = password;
            configurator.h = 20;
            configurator.e = this;
            configurator.d = new f_2() {};
            configurator.a();
            pdfview.F0 = true;
        } catch (Exception e) {
        }

        // Runs even when the viewer setup above threw, since that catch swallows the error.
        ad_view_container = (FrameLayout) findViewById(R.id.ad_view_container);
        bannerAd = new b_2(this);
        bannerAd.setAdUnitId(getString(R.string.ad_manager_banner));
        tn requestBuilder = AdHelper.attachAdView(ad_view_container, bannerAd);
        un adRequest = AdRequestHelper.buildRequest(requestBuilder.d, "YOUR_TEST_DEVICE_ID", requestBuilder);

        DisplayMetrics outMetrics = DisplayHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density  = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Converts the screen width to density-independent pixels for the adaptive size, e.g. 1080
        // px at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        o4.f_2 adSize = o4.f_2.a(this, adWidth);
        bannerAd.setAdSizes(adSize, o4.f_2.i);
        bannerAd.M.d(adRequest);

    }

}
