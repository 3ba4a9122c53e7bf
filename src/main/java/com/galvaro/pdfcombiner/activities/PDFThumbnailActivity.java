/*
 * Shows the PDF files passed in the intent as a swipeable pager of thumbnail pages. It adds labels
 * for the file under view, arrow buttons to step through the files, view and share buttons and a
 * native ad. onCreate reads the path list, the opened-from code and the password, titles the
 * screen with the first file's folder name, attaches ThumbnailPagerAdapter and fills the labels
 * through showCurrentFileDetails for currentPosition. The page change, view, share and ad
 * listeners are each built with this activity, so the state they may read lives in public fields.
 * Every way out goes through openParentListing, which starts a listing or the home screen and then
 * finishes this activity.
 */
package com.galvaro.pdfcombiner.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;

import app.ui.PdfThumbnailFragment;

import ads.ThumbnailNativeAdListener;

import b5.b_2;

import app.pdf.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;

import androidx.appcompat.app.AppCompatActivity;

import helpers.SharePdfClickListener;
import helpers.ThumbnailAdListener;
import helpers.ThumbnailPageChangeListener;
import helpers.ViewPdfClickListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import o8.x2_2;

import q5.ax;
import q5.bo;
import q5.cm;
import q5.co;
import q5.jl;
import q5.kl;
import q5.ml;
import q5.mo;
import q5.oz;
import q5.qk;
import q5.tn;
import q5.un;
import q5.uq;
import q5.xk;

public class PDFThumbnailActivity extends AppCompatActivity {

    public FrameLayout back, fl_left, fl_right;
    public ViewPager vp_thumbnail;
    public TextView tv_current_file, tv_file_name, tv_title, tv_size, tv_count, tv_viewpdf;
    public LinearLayout tv_share_pdf;

    /**
     * Paths of the files shown, one pager page each. It must hold at least one path, since
     * onCreate and openParentListing both read index 0.
     */
    public ArrayList<String> arrFilePaths;
    /**
     * openedFrom stays 0 when the intent has no EXTRA_OPENED_FROM, and it is only compared with
     * AppUtils.OPENED_FROM_HOME. currentPosition indexes arrFilePaths for showCurrentFileDetails
     * and starts at the first file.
     */
    public int openedFrom = 0, currentPosition = 0;
    /**
     * Handed to every thumbnail fragment through the adapter, and used to open each file for its
     * page label.
     */
    public String entered_password = "";

    public String current_file;

    public TextView tv_navads;
    public b_2 nativeAd;
    /**
     * Read and cleared in onResume.
     */
    public boolean delete_folder_opened = false;
    public boolean isBannerAdShown = true;


    @Override
    public void onBackPressed() {

        // Back does not return to the previous screen in the stack. It goes to the folder listing
        // or the home screen that openParentListing() picks.
        openParentListing();

    }

    /**
     * Picks where to go when leaving. It opens the folder listing with a parent path when a
     * sub-folder was open, the home screen when opened from home, and otherwise the folder listing
     * with no parent path. Both folders come from the first path only, e.g.
     * "/storage/x/Docs/a.pdf" gives folder_path "/storage/x/Docs" and previous_folder
     * "/storage/x".
     */
    public void openParentListing() {
        String downloaded_file = arrFilePaths.get(0);
        String folder_path = downloaded_file.substring(0, downloaded_file.lastIndexOf("/"));
        Log.e("in_pdf_thumbanil","folder_path "+ folder_path);
        // The path needs at least two slashes. With fewer, lastIndexOf returns -1 and substring
        // throws StringIndexOutOfBoundsException before any intent starts.
        String previous_folder = folder_path.substring(0, folder_path.lastIndexOf("/"));
        // AppUtils.isSubFolderOpened is a static flag checked before openedFrom, so the sub-folder
        // listing wins even when the screen was opened from home.
        if (AppUtils.isSubFolderOpened){

            Intent intent = new Intent(PDFThumbnailActivity.this, FolderFilesListingActivity.class);
            intent.putExtra(AppUtils.EXTRA_FOLDER_PATH, folder_path);
            intent.putExtra(AppUtils.EXTRA_PARENT_FOLDER_PATH, previous_folder);
            // CLEAR_TOP brings an existing listing in this task to the front and closes everything
            // above it, instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else {
            if (openedFrom == AppUtils.OPENED_FROM_HOME){

                Intent intent = new Intent(PDFThumbnailActivity.this, HomescreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {
                Intent intent = new Intent(PDFThumbnailActivity.this, FolderFilesListingActivity.class);
                intent.putExtra(AppUtils.EXTRA_FOLDER_PATH, folder_path);
                intent.putExtra(AppUtils.EXTRA_PARENT_FOLDER_PATH, "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        // Runs on every branch, so this screen never stays behind the screen it opened.
        finish();
    }

    /**
     * Creates one PdfThumbnailFragment per path. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only
     * the page on screen is resumed, while the other pages held by the pager stay started.
     */
    public class ThumbnailPagerAdapter extends FragmentPagerAdapter {


        public ThumbnailPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return arrFilePaths.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called by the fragment manager only for positions it has no fragment for yet. Each
            // fragment gets the whole path list plus its own index, rather than a single path.
            PdfThumbnailFragment fragment = new PdfThumbnailFragment();
            Bundle arguments = new Bundle();
            arguments.putStringArrayList(AppUtils.filePathsKey, arrFilePaths);
            arguments.putInt("position", position);
            arguments.putString(AppUtils.passwordKey, entered_password);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfthumbnail);

        back = (FrameLayout) findViewById(R.id.back);
        vp_thumbnail = (ViewPager) findViewById(R.id.vp_thumbnail);
        tv_current_file = (TextView) findViewById(R.id.tv_current_file);
        tv_file_name = (TextView) findViewById(R.id.tv_file_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_size = (TextView) findViewById(R.id.tv_size);
        TextView tv_date = (TextView) findViewById(R.id.tv_date);
        tv_count = (TextView) findViewById(R.id.tv_count);

        tv_share_pdf = (LinearLayout) findViewById(R.id.tv_share_pdf);
        tv_viewpdf = (TextView) findViewById(R.id.tv_viewpdf);
        fl_left = (FrameLayout) findViewById(R.id.fl_left);
        fl_right = (FrameLayout) findViewById(R.id.fl_right);


        arrFilePaths = new ArrayList<>();


        // Replaces the empty list made above. Without the extra this is null, and the get(0)
        // further down throws; an empty list makes it throw too.
        arrFilePaths = getIntent().getStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS);
        openedFrom = getIntent().getIntExtra(AppUtils.EXTRA_OPENED_FROM, 0);
        // This is null when the extra is absent. showCurrentFileDetails() calls getBytes() on it
        // inside its outer catch, so the labels then stay unfilled.
        entered_password = getIntent().getStringExtra(AppUtils.EXTRA_PASSWORD);

        // only log whether a password was passed, never the password itself
        Log.e("in_module", "entered_password_get "+ (entered_password != null && !entered_password.isEmpty()));


        String downloaded_file = arrFilePaths.get(0);
        String folder_path = downloaded_file.substring(0, downloaded_file.lastIndexOf("/"));
        // Uses the name of the folder holding the first file as the title, e.g.
        // "/storage/x/Docs/a.pdf" gives "Docs".
        String folder_name = folder_path.substring(folder_path.lastIndexOf("/")+1);
        tv_title.setText(folder_name);

        ThumbnailPagerAdapter viewPagerAdapter = new ThumbnailPagerAdapter(getSupportFragmentManager());
        vp_thumbnail.setAdapter(viewPagerAdapter);
        // Keeps as many pages on each side as there are files, so with n files every fragment
        // stays alive and none is rebuilt while swiping.
        vp_thumbnail.setOffscreenPageLimit(arrFilePaths.size());
        // currentPosition is still 0 here, so the labels describe the first file.
        showCurrentFileDetails();

        // register the page change listener on the pager
        ThumbnailPageChangeListener pageChangeListener = new ThumbnailPageChangeListener(this);
        vp_thumbnail.addOnPageChangeListener(pageChangeListener);

        // Hides the keyboard on any touch of the pager. Returning false leaves the event
        // unconsumed, so swiping still works.
        vp_thumbnail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    assert imm != null;
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                return false;
            }
        });


        fl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at the first page: on item 0 the left button does nothing.
                if (vp_thumbnail.getCurrentItem() > 0) {

                    vp_thumbnail.setCurrentItem(vp_thumbnail.getCurrentItem() - 1);
                }

            }
        });

        fl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops at the last page, e.g. with 3 files the right button does nothing once
                // item 2 is shown.
                if (vp_thumbnail.getCurrentItem() < arrFilePaths.size() - 1) {
                    vp_thumbnail.setCurrentItem(vp_thumbnail.getCurrentItem() + 1);
                }

            }
        });

        tv_viewpdf.setOnClickListener(new ViewPdfClickListener(this));

        tv_share_pdf.setOnClickListener(new SharePdfClickListener(this));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openParentListing();

            }
        });

        tv_navads = (TextView) findViewById(R.id.tv_navads);
        String adUnit = getString(R.string.ad_manager_native);

        // Set native ad listeners and options, build the AdLoader and request an ad.
        kl adClient = ml.f.b;
        ax adapter = new ax();
        // Each registration step below has its own try, so a RemoteException in one is logged and
        // the later steps still run.
        cm adLoaderBuilder = (cm) new jl(adClient, this, adUnit, adapter).d(this, false);
        ThumbnailNativeAdListener nativeAdListener = new ThumbnailNativeAdListener(this);
        try {
            adLoaderBuilder.C0(new oz(nativeAdListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        o4.p_2.a_2 optionsBuilder = new o4.p_2.a_2();
        optionsBuilder.a = true;
        o4.p_2 adOptions = new o4.p_2(optionsBuilder);
        try {
            adLoaderBuilder.y3(new uq(4, false, -1, false, 1, new mo(adOptions), false, 0));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        ThumbnailAdListener adListener = new ThumbnailAdListener(this);
        try {
            adLoaderBuilder.r0(new qk(adListener));
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        o4.d_2 adLoader;
        try {
            // If building throws, the fallback keeps adLoader non-null, so adLoader.a is still
            // called below.
            adLoader = new o4.d_2(this, adLoaderBuilder.b(), xk.a);
        } catch (RemoteException e) {
            Log.e("Ads", "Failed to build AdLoader.", e);
            co fallbackBuilder = new co();
            adLoader = new o4.d_2(this, new bo(fallbackBuilder), xk.a);
        }
        tn requestBuilder = new tn();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        adLoader.a(new un(requestBuilder));

        // Reports a screen_view event named after this class, PDFThumbnailActivity.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", getClass().getSimpleName());
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);

    }

    /**
     * Fills the name, size and page-count labels for the file at currentPosition. Any exception
     * leaves all three labels as they were.
     */
    public void showCurrentFileDetails() {

        try {

            current_file = arrFilePaths.get(currentPosition);

            File file = new File(current_file);
            // For a missing file, lastModified() and length() both return 0, so the date and size
            // steps do not fail here.
            Date lastModDate = new Date(file.lastModified());

            String file_name = file.getName();
            // Upper-casing turns a short size such as "12 kB" into "12 KB".
            String file_size = Formatter.formatShortFileSize(this, file.length()).toUpperCase();

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            String date = dateFormat.format(lastModDate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy");
            Date myDate = dateFormat.parse(date);
            String filedate = sdf.format(myDate);

            String pgsize;
            try {
                // A missing password is passed as null rather than as empty bytes.
                x2_2 pdfReader = new x2_2(current_file, entered_password == null ? null : entered_password.getBytes());
                // The label is singular only at one: 1 gives "1 Page", 3 gives "3 Pages" and 0
                // gives "0 Page".
                pgsize = pdfReader.k() > 1 ? pdfReader.k() + " Pages" : pdfReader.k() + " Page";
                pdfReader.c();
            } catch (IOException e) {
                e.printStackTrace();
                // Only an IOException is absorbed here, so the name and size still show next to
                // this label. Any other exception drops to the outer catch, and no label changes.
                pgsize = "0 page";
            }

            tv_file_name.setText(file_name);
            tv_size.setText(file_size);
            tv_count.setText(pgsize);
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set elsewhere. When it is set, coming back here goes straight on to a
        // listing via openParentListing(), which also finishes this screen.
        if (delete_folder_opened){
            openParentListing();
            // Cleared after openParentListing returns. finish() only schedules the close, so this
            // line still runs.
            delete_folder_opened = false;
        }
    }
}
