/*
 * Lets the user pick PDF files and combine them into one new PDF saved in the app's storage
 * folder. On start, a background task queries the media store for PDF paths, filters and sorts
 * them, and shows them in a list that can be searched by name and re-sorted from a popup. Picks
 * come from that list through selectionListener, or from the system document picker through
 * onActivityResult. They are kept in the static selectedFiles and selectedPaths lists, which drive
 * the bottom selection bar, the count text and a reorderable overlay list. Combining needs at
 * least two picks and opens a name dialog that points mainDirectory at the merge subfolder;
 * createOutputFile builds the output path from it, refreshPdfInfos copies the picks into
 * pdfFileInfos, and showExportDialog runs CombinePdfTask on that list under a blocking dialog.
 * Back closes search, then the overlay, then asks before leaving with picks, and running tasks are
 * cancelled on exit or destroy.
 */
package com.galvaro.pdfcombiner.modules.merge_module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.AppUtils;
import app.pdf.FileUtils;
import app.pdf.PageHolder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import helpers.AdHelper;
import helpers.AdRequestHelper;
import helpers.DisplayHelper;
import helpers.WindowHelper;

import listeners.FileSelectListener;
import ui.FileSelectionView;
import listeners.MergeItemCallback;
import listeners.MergeSelectionCallback;

import model.MergeFileInfo;
import model.PdfFileItem;

import q5.tn;
import q5.un;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import app.merge.ui.ActivityCancelListener;
import app.merge.ui.CancelDialogClickListener;
import app.merge.ui.CombinePdfTask;
import app.merge.ui.CreateFileClickListener;
import app.merge.ui.DismissClickListener;
import app.merge.ui.InterstitialLoadCallback;
import app.merge.ui.PdfListAdapter;
import app.merge.ui.ResetClickListener;
import app.merge.ui.SelectionAdapter;

public class NewMergePDFActivity extends AppCompatActivity implements FileSelectionView
{
    public ArrayList<PdfFileItem> allFiles;
    /**
     * Static, so it is shared by every instance of this screen; filterFiles and the load task
     * toggle it to show the empty state.
     */
    public static LinearLayout noPdfLayout;
    /**
     * Kept so onBackPressed can cancel the media scan if it is still running when the screen is
     * left.
     */
    public LoadPdfFilesTask loadFilesTask=null;
    public PdfListAdapter allFilesAdapter;
    public EditText searchView;
    public LinearLayout backButton, add;
    public LinearLayout normalView;
    public LinearLayout searchLayout;
    /**
     * Guards the slide-up in showSelectionView so repeated picks don't replay it;
     * hideSelectionView resets it to false.
     */
    public boolean slideAnimationDone=false;
    /**
     * Static and kept in step with selectedPaths: each accepted pick adds one item here and its
     * path there, so index j in one matches index j in the other. Both lists are recreated empty
     * in onCreate, which drops picks left by an earlier instance.
     */
    public static ArrayList<PdfFileItem> selectedFiles;
    public static ArrayList<String> selectedPaths;
    /**
     * True only while the reorder overlay (demoView) is open; hideOptions is the only place shown
     * that sets it back to false.
     */
    public boolean inSelectionMode=false;
    /**
     * When false and picks exist, onBackPressed shows the confirmation dialog instead of leaving;
     * onBackPressed resets it to false once it lets the screen close.
     */
    public boolean exitConfirmed=false;
    public RecyclerView pdfListView;

    /**
     * Request code for the document picker; onActivityResult only handles results that carry this
     * value.
     */
    public int pickFileRequestCode = 100;
    public LinearLayout progressLayout;
    public LinearLayout actionBarOptions;
    public TextView titleView;
    /**
     * Output folder used by createOutputFile, with a trailing separator so a bare file name can be
     * appended. onCreate sets it to the app root, and opening the save dialog replaces it with the
     * merge subfolder.
     */
    public String mainDirectory;
    public RelativeLayout optionsLayout;
    public LinearLayout selectionView;
    public RecyclerView mergeListView;
    public SelectionAdapter mergeListAdapter;
    public LinearLayout combineLayout;
    public static TextView tvCount;
    public LinearLayout demoView;
    public String categoryName;
    public SortTask sortTask = null;
    /**
     * Index of the active sort; it must line up with the cases in sortFiles and with the row order
     * of the sort_options array, since the popup highlights the row whose position equals it. The
     * start value 3 means newest modified first.
     */
    public int sortOption = 3;
    public ProgressDialog progressDialog = null;
    public Dialog saveDialog;
    public AsyncTask<ArrayList<MergeFileInfo>, Void, ArrayList<MergeFileInfo>> mergeTask;
    public static Dialog backPressDialog;
    public boolean enabled=true;
    /**
     * Paths handed to CombinePdfTask in merge order; refreshPdfInfos rebuilds it from
     * selectedFiles, so the order follows any reordering done in the overlay.
     */
    public ArrayList<MergeFileInfo> pdfFileInfos=new ArrayList<>();

    public String mergeProcessName="merge_process";
    public ListPopupWindow popupMenu;
    public String src="";
    public FrameLayout adContainer;
    public p4.b_2 adView;
    public AdManagerInterstitialAd interstitialAd;
    public static Dialog exportDialog;
    /**
     * Lets the rearrange hint overlay appear at most once per instance of this screen, on the
     * first pick made from the list.
     */
    public boolean showHint=true;

    /**
     * Handles given to the selection list; ConfirmDeleteClickListener reaches this screen through them.
     */
    public MergeItemCallback itemCallback = new ItemCallback(this);
    public MergeSelectionCallback dragCallback = new SelectionCallback(this);

    /**
     * The handle the selection list keeps with each item; it leads back to this screen.
     */
    public static class ItemCallback implements MergeItemCallback {
        public final NewMergePDFActivity activity;

        public ItemCallback(NewMergePDFActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The handle the selection list keeps for selection changes; it leads back to this screen.
     */
    public static class SelectionCallback implements MergeSelectionCallback {
        public final NewMergePDFActivity activity;

        public SelectionCallback(NewMergePDFActivity activity) {
            this.activity = activity;
        }
    }

    // Opens the thumbnail screen for the given file and closes this screen.
    public static void showMergedFile(NewMergePDFActivity activity, String path)
    {
        // Packs the single output path into a one-element list under EXTRA_PATH_LIST, marks the
        // launch as coming from a merge and forwards src. Calling finish right after startActivity
        // means Back on the next screen does not come back here.
        Intent intent = new Intent(activity, PDFThumbnailActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        intent.putStringArrayListExtra(AppUtils.EXTRA_PATH_LIST, paths);
        intent.putExtra(AppUtils.EXTRA_FROM, AppUtils.FROM_MERGE);
        intent.putExtra(AppUtils.EXTRA_SOURCE, activity.src);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The save dialog was closed (Cancel, Done or outside): only the keyboard is put away.
     */
    public void onCancelled()
    {
        hideKeyboard();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout; the view ids must exist in
        // activity_multiplefileselection, or the casts and later calls fail.
        setContentView(R.layout.activity_multiplefileselection);

        adContainer = findViewById(R.id.ad_view_container);
        adView = new p4.b_2(this);
        adView.setAdUnitId(getString(R.string.ad_manager_banner));

        tn adResult = AdHelper.attach(adContainer,adView);
        un adRequest = AdRequestHelper.buildRequest(adResult.d,"B3EEABB8EE11C2BE770B684D95219ECB",adResult);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics=DisplayHelper.getMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units for the adaptive
        // banner size, e.g. 1080 px at density 2.625 gives 411.
        final int adWidth = (int) (widthPixels / density);
        o4.f_2 currentOrientationAdSize = o4.f_2.a(this,adWidth);
        adView.setAdSizes(currentOrientationAdSize,o4.f_2.i);
        adView.M.d(adRequest);

        // interstitial
        AdManagerAdRequest interstitialRequest = new AdManagerAdRequest.Builder().build();
        // The load result arrives asynchronously through InterstitialLoadCallback, so
        // interstitialAd can still be null after onCreate returns.
        AdManagerInterstitialAd.load(NewMergePDFActivity.this, getString(R.string.ad_manager_interstitial),
                interstitialRequest, new InterstitialLoadCallback(NewMergePDFActivity.this));

        noPdfLayout=(LinearLayout)findViewById(R.id.layNoPDF);
        this.backButton=(LinearLayout)findViewById(R.id.back);
        this.add=(LinearLayout)findViewById(R.id.add);
        this.normalView=(LinearLayout)findViewById(R.id.ll_normalview);
        this.searchLayout=(LinearLayout)findViewById(R.id.ll_searchview);
        clearButton=findViewById(R.id.tv_clear);
        this.searchView=(EditText)findViewById(R.id.searchView);
        this.searchButton=findViewById(R.id.search);
        this.sortButton=findViewById(R.id.sort);
        this.pdfListView=(RecyclerView)findViewById(R.id.recyclerView);
        this.optionsLayout=(RelativeLayout)findViewById(R.id.rl_options);
        this.actionBarOptions=(LinearLayout) findViewById(R.id.ll_actionbaroptions);
        this.selectionView=(LinearLayout)findViewById(R.id.ll_selectionview);
        LinearLayout showAllView=(LinearLayout)findViewById(R.id.ll_showall);
        mergeListView=(RecyclerView)findViewById(R.id.rv_mergelist);
        demoView=(LinearLayout)findViewById(R.id.ll_demoview);
        combineLayout=(LinearLayout)findViewById(R.id.ll_combine);
        tvCount=(TextView)findViewById(R.id.tv_count);
        this.progressLayout=(LinearLayout)findViewById(R.id.progressBar);
        // The progress bar and action-bar options start hidden; LoadPdfFilesTask shows the
        // progress bar while it scans and then swaps it for the options.
        progressLayout.setVisibility(View.GONE);
        actionBarOptions.setVisibility(View.GONE);

        allFiles=new ArrayList<>();
        titleView=(TextView)findViewById(R.id.tv_title);
        // Array which is used to put Files from Different sources.
        selectedFiles=new ArrayList<>();
        selectedPaths=new ArrayList<>();

        categoryName=getIntent().getStringExtra("category_clicked");
        int clicked_position=getIntent().getIntExtra("click_position",0);
        titleView.setText(categoryName);

        // Setting the Directory location of the resulting merged pdf files.
        mainDirectory =Environment.getExternalStorageDirectory()+"/"+getResources().getString(R.string.mainDirectory) + "/";
        // Creates the app root folder up front; a failed mkdirs is ignored here, and
        // createOutputFile tries again later for the output folder.
        File file=new File(mainDirectory);
        if (!file.exists())
        {
            file.mkdirs();
        }
        normalView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));
        selectionView.setVisibility(View.GONE);
        demoView.setVisibility(View.GONE);

        // false keeps the normal item order.
        LinearLayoutManager mgr = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mergeListView.setLayoutManager(mgr);
        PageHolder page=new PageHolder(this);
        // The touch helper built from PageHolder is attached only to the merge list, so drag
        // gestures act on the selection order and not on the full file list.
        ItemTouchHelper touchHelper=new ItemTouchHelper(page);
        touchHelper.attachToRecyclerView(mergeListView);
        // An AsyncTask can run only once, so a fresh LoadPdfFilesTask is created for each
        // onCreate.
        loadFilesTask=new LoadPdfFilesTask();
        loadFilesTask.execute();
        this.sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the sort popup while the reorder overlay is up first closes the overlay,
                // so the popup and overlay are never shown together.
                if(inSelectionMode==true)
                {
                    hideOptions();
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
                sortPopup(v);
            }
        });
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(inSelectionMode==true)
                {
                    hideOptions();
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
                // Swaps the title bar for the search bar only if the title bar is showing, so a
                // second tap just refocuses the field and raises the keyboard again.
                if (normalView.getVisibility() == View.VISIBLE) {
                    searchLayout.setVisibility(View.VISIBLE);
                    normalView.setVisibility(View.GONE);
                }
                searchView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden only when the field held non-blank text; clearing the
                // text then fires the watcher, which calls filterFiles with an empty query and
                // restores the full list.
                if (!searchView.getText().toString().trim().isEmpty()) {
                    hideKeyboard();
                }
                searchView.clearFocus();
                searchView.setText("");
            }
        });

        this.searchView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing before the scan has built allFilesAdapter does nothing; the list then
                // appears unfiltered even if the field already holds text.
                if (allFilesAdapter != null) {
                    filterFiles(s);
                    return;
                }
            }
        });

        this.add.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if(inSelectionMode==true)
                {
                    hideOptions();
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));

                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(Uri.parse(Environment.getExternalStorageDirectory().getPath()), "application/pdf");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // The second setAction replaces ACTION_GET_CONTENT, so the picker opens as
                // ACTION_OPEN_DOCUMENT with the PDF type and multi-select; the chosen items come
                // back to onActivityResult.
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                startActivityForResult(intent, pickFileRequestCode);
            }
        });
        backButton.setOnClickListener(v -> onBackPressed());
        optionsLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While the overlay is up, any touch on the options area closes it and is consumed
                // by returning true; otherwise false lets the touch reach the views below.
                if(demoView.getVisibility()==View.VISIBLE)
                {
                    hideOptions();
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    return true;
                }
                return false;
            }
        });
        selectionView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Acts as a toggle: the first tap opens the reorder overlay, and a tap while it is
                // open closes it through hideOptions.
                if(inSelectionMode==false)
                {
                    demoView.setVisibility(View.VISIBLE);
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.semi_transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.semi_transparent));

                    // The adapter is created once, around the static selectedFiles list, and
                    // reused afterwards; later opens only ask it to redraw, so picks added since
                    // then show up.
                    if(mergeListAdapter!=null)
                    {
                        mergeListAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        mergeListAdapter=new SelectionAdapter(NewMergePDFActivity.this,selectedFiles, itemCallback, dragCallback);
                    }
                    mergeListView.setAdapter(mergeListAdapter);
                    inSelectionMode=true;
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.semi_transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.semi_transparent));

                }else
                {
                    hideOptions();
                    optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });

        combineLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(selectedFiles!=null)
                {
                    // Blocks merging with fewer than two picks, e.g. one selected file shows the
                    // toast and no dialog opens.
                    if(selectedFiles.size()<2)
                    {
                        Toast.makeText(NewMergePDFActivity.this,"Select atleast two files to merge",Toast.LENGTH_SHORT).show();
                    }

                    else
                    {
                        hideOptions();
                        saveDialog = new Dialog(NewMergePDFActivity.this);
                        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        saveDialog.setContentView(R.layout.dialog_save_file);
                        saveDialog.setCancelable(true);
                        saveDialog.setCanceledOnTouchOutside(true);
                        saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        EditText fileNameText = saveDialog.findViewById(R.id.et_filename);
                        TextView tvNegative = saveDialog.findViewById(R.id.tv_cancel);
                        TextView tvPositive = saveDialog.findViewById(R.id.tv_done);
                        fileNameText.requestFocus();

                        String mergeFilePrefix=getResources().getString(R.string.merge_file_prefix);
                        // Builds root/mainDirectory/mergePDF_directory/ from the external storage
                        // path and string resources, and creates it if missing.
                        String pathToBeTraversed=Environment.getExternalStorageDirectory()+ File.separator+getString(R.string.mainDirectory) + File.separator +getString(R.string.mergePDF_directory)+File.separator;
                        File directory=new File(pathToBeTraversed);
                        if(!directory.exists())
                        {
                            directory.mkdirs();
                        }

                        // From here on createOutputFile writes into the merge subfolder rather
                        // than the app root, because it reads mainDirectory.
                        mainDirectory=pathToBeTraversed;
                        // The default name is the prefix followed by the current time in
                        // milliseconds, so two dialogs opened at different moments suggest
                        // different names.
                        String fileName = mergeFilePrefix+System.currentTimeMillis();
                        fileNameText.setText(fileName);
                        // Puts the cursor after the suggested name so typing adds to it instead of
                        // replacing it.
                        fileNameText.setSelection(fileNameText.getText().length());
                        saveDialog.setOnCancelListener(new ActivityCancelListener(NewMergePDFActivity.this));
                        tvPositive.setOnClickListener( new CreateFileClickListener(NewMergePDFActivity.this,fileNameText));
                        tvNegative.setOnClickListener(new CancelDialogClickListener(NewMergePDFActivity.this));
                        saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        saveDialog.show();
                        // The search bar is closed and its text cleared while the dialog opens;
                        // clearing the text restores the full list through the watcher.
                        closeSearch();

                    }
                }
                else
                {
                    Toast.makeText(NewMergePDFActivity.this,"Select PDF Files for further process",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Send screen view analytic
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,this.getClass().getSimpleName());
        FirebaseAnalytics mFireBaseAnalytics=FirebaseAnalytics.getInstance(NewMergePDFActivity.this);
        mFireBaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyticsBundle);
    }
    public class LoadPdfFilesTask extends AsyncTask
    {
        /**
         * Runs on the main thread before the scan starts: shows the progress bar and hides the
         * action-bar options so sort and search can't be used mid-scan.
         */
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
            actionBarOptions.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objects)
        {
            String[] mediaColumns={MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns.TITLE,MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,MediaStore.Files.FileColumns.MIME_TYPE};
            // Selection on the stored path; SQLite's LIKE ignores ASCII case, so paths ending in
            // .PDF match too.
            String fileType = "_data LIKE '%.pdf'";
            // The try-with-resources closes the cursor even if classifyFiles throws; a null cursor
            // simply leaves allFiles empty.
            try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),mediaColumns,fileType,null,null))
            {
                if (cursor != null)
                {
                    // moveToFirst is needed because classifyFiles reads the current row before it
                    // first calls moveToNext.
                    if (cursor.getCount() > 0 && cursor.moveToFirst())
                    {
                        // Collects the existing, non-hidden PDF files.
                        classifyFiles(cursor);
                    }
                }
            }

            // Sorts by the current sortOption on the background thread, so the list first appears
            // in the default newest-first order.
            sortFiles(sortOption);
            return null;
        }

        @Override
        public void onPostExecute(Object o)
        {
            super.onPostExecute(o);
            // Runs on the main thread: builds the list adapter from allFiles, then swaps the
            // progress bar for the options and shows the empty layout when nothing was found.
            showAllListAdapter();
            progressLayout.setVisibility(View.GONE);
            actionBarOptions.setVisibility(View.VISIBLE);

            if(allFiles.isEmpty())
            {
                noPdfLayout.setVisibility(View.VISIBLE);
            }
            else
                {
                noPdfLayout.setVisibility(View.GONE);
            }
        }

        private void classifyFiles(Cursor mediaCursor)
        {
            String data,folderName;
            // Walks every row from the current one; a continue jumps to the moveToNext test, so a
            // skipped row still advances the cursor and the loop ends after the last row.
            do {
                try {
                    data = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                } catch (CursorIndexOutOfBoundsException error) {
                    data = mediaCursor.getString(mediaCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                } catch (Exception err) {
                    // Any failure other than the index one leaves data null, and that row is
                    // skipped.
                    data = null;
                }
                if (data == null) continue;

                folderName = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));

                File file = new File(data);
                File dirAsFile = new File(file.getPath());
                String dir = file.getParent();
                File parentDir = file.getParentFile();

                Log.e("in_multipleselection", "dir " + dir + "\n" + "dirAsFile " + parentDir + "\n" + "foldername " + folderName);

                // Skips paths the index lists but that are gone from disk, and files of 10 bytes
                // or less.
                if ((!file.exists()) || file.length() <= 10) continue;
                // Skips files whose direct parent folder is hidden, which on Android means its
                // name starts with a dot; only that one folder level is checked.
                if ((new File(String.valueOf(parentDir))).isHidden()==true) continue;

                PdfFileItem fileItem = new PdfFileItem();
                fileItem.setPath(file.getAbsolutePath());

                // Both branches append at the end, so allFiles keeps cursor order until sortFiles
                // runs.
                if (allFiles.isEmpty()) {
                    allFiles.add(0, fileItem);
                } else {
                    int index = allFiles.size();
                    allFiles.add(index, fileItem);
                }
            } while (mediaCursor.moveToNext());
        }
    }

    public void sortPopup(View v)
    {
        // Lets vector drawables be loaded from resources on older platform versions before the
        // popup inflates its rows.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Creating the sort options popup
        popupMenu = new ListPopupWindow(this);
        popupMenu.setWidth(500);
        popupMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Shifts the 500-pixel-wide popup 400 pixels to the left of its anchor so it stays inside
        // the screen near the end of the bar.
        popupMenu.setHorizontalOffset(Integer.parseInt("-400"));

        List<String> sort_values = Arrays.asList(getResources().getStringArray(R.array.sort_options));
        List<Integer> iconlist = new ArrayList<>(Arrays.asList(new Integer[]{R.drawable.iv_openpopup,R.drawable.iv_sharepopup,R.drawable.iv_deletepopup}));
        popupMenu.setAnchorView(v);

        Drawable background = getResources().getDrawable(R.drawable.options_bg);
        popupMenu.setBackgroundDrawable(background);
        popupMenu.setModal(true);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());

        // Each row tap in this adapter updates sortOption, dismisses popupMenu and starts a
        // SortTask, so popupMenu must be assigned before the adapter is used.
        SortMenuAdapter adapter=new SortMenuAdapter(this,sort_values,iconlist);
        popupMenu.setAdapter(adapter);
        popupMenu.show();
    }

    private void showAllListAdapter()
    {
        LinearLayoutManager mgr = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        pdfListView.setLayoutManager(mgr);
        // A new adapter is built over allFiles each time; selectionListener is the hook it is
        // given for reporting picks.
        allFilesAdapter=new PdfListAdapter(this,allFiles,selectionListener);
        pdfListView.setAdapter(allFilesAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == pickFileRequestCode)
        {
            // A single pick comes back in getData; a multi-pick comes back in getClipData, and
            // that branch is only used when getData is null.
            Uri selectedFileUri = data.getData();
            ClipData selcetedFileUriClipData=data.getClipData();
            ArrayList<String> paths = new ArrayList<>();
            String path = "";
            // encrypted_found counts password-protected picks that were refused, and
            // total_selected counts all picks, including ones whose fetch failed.
            int encrypted_found = 0, total_selected = 0;

            if(selectedFileUri!=null)
            {
                // Files from the Drive storage provider are fetched through
                // AppUtils.getGoogleDocsFile. If that throws, the pick is refused with a message.
                if("com.google.android.apps.docs.storage".equals(selectedFileUri.getAuthority()))
                {
                    try {
                        path=String.valueOf(AppUtils.getGoogleDocsFile(this,selectedFileUri));
                    }catch (Exception err2)
                    {
                        Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                else
                {
                    path=FileUtils.getFilePathFromUri(this,selectedFileUri);
                }
                Log.e("data", path+" a");

                // Only files that are not password protected are queued; a protected one is
                // counted and dropped.
                if (!FileUtils.isPasswordProtected(path))
                {
                    paths.add(path);
                }
                else
                {
                    encrypted_found = encrypted_found+1;
                }
                total_selected = total_selected+1;
            }
            else if(selcetedFileUriClipData!=null)
            {
                // total_selected is the full clip count, so a failed fetch still counts toward it.
                // For example, with two items where one fetch fails and the other is encrypted,
                // encrypted_found is 1 against 2 and the "A selected file is encrypted" toast is
                // shown.
                total_selected = selcetedFileUriClipData.getItemCount();
                for (int i = 0; i < selcetedFileUriClipData.getItemCount(); i++)
                {
                    Uri clipEachUri=selcetedFileUriClipData.getItemAt(i).getUri();

                    if(AppUtils.isGoogleDocsUri(clipEachUri))
                    {
                        path = "";
                        try {
                            path=String.valueOf(AppUtils.getGoogleDocsFile(this,clipEachUri));
                        }catch (Exception err2)
                        {
                            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
                            // One unreadable item skips only itself; the other items in the clip
                            // are still processed.
                            continue;
                        }
                    }
                    else
                    {
                        path=FileUtils.getFilePathFromUri(this,clipEachUri);
                    }

                    if (!FileUtils.isPasswordProtected(path)) {
                        paths.add(path);
                    } else {
                        encrypted_found = encrypted_found + 1;
                    }
                }
            }


            for (int j = 0; j < paths.size(); j++)
            {
                PdfFileItem fileItem = new PdfFileItem();
                fileItem.setPath(new File(paths.get(j)).getAbsolutePath());
                Log.e("in_multiplefiles", "selected_file_path" + "  " + paths.get(j));

                if (selectedPaths != null)
                {
                    Log.e("in_multiplefiles", "selected_files_list_before" + " " + selectedFiles.size());
                    // Duplicates are matched on the exact path string, so picking the same file
                    // twice adds it once and shows a toast.
                    if (!selectedPaths.contains(paths.get(j))) {
                        selectedFiles.add(selectedFiles.size(), fileItem);
                        selectedPaths.add(paths.get(j));
                        Log.e("in_multiplefiles", "selected_files_addafter" + " " + selectedFiles.size());
                    } else {

                        Log.e("in_multiplefiles", "selected_files_list_already" + " " + selectedFiles.size());
                        Toast.makeText(this, "Selected pdf already added in the list!!", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Log.e("in_multiplefiles", "selected_files_0" + selectedFiles.size());
                    selectedFiles = new ArrayList<>();
                    selectedFiles.add(0, fileItem);
                    selectedPaths.add(paths.get(j));
                }
            }
            // Picks all encrypted: one gives the singular message and several the plural. For
            // example, 3 picked with 3 encrypted shows "All the selected items are encrypted!";
            // with 1 of 3 encrypted the next branch shows the singular partial message.
            if (encrypted_found == total_selected)
            {
                String be = "";
                if (encrypted_found == 1)
                {
                    be = "Selected item is encrypted!";
                }
                else
                {
                    be = "All the selected items are encrypted!";
                }
                Toast.makeText(this, be, Toast.LENGTH_SHORT).show();
            }
            else if (encrypted_found != 0)
            {
                String be = "";
                if (encrypted_found == 1)
                {
                    be = "A selected file is encrypted and hence not selected!";
                }
                else
                    be = "Some of the selected files are encrypted and hence not selected!";
                Toast.makeText(this, be, Toast.LENGTH_SHORT).show();
            }
            // Redraws the full list after new picks, then shows or hides the selection bar from
            // selectedPaths and refreshes the count.
            if(allFilesAdapter!=null){allFilesAdapter.notifyDataSetChanged();}

            if (selectedPaths != null && selectedPaths.size() > 0) {
                showSelectionView();
            } else {
                hideSelectionView();
            }
            updateSelectedCount();

        }
    }

    public void showSelectionView()
    {
        // INVISIBLE keeps the bar in layout, so it can be measured before the delayed slideUp uses
        // its height as the start offset, while it still isn't drawn in its final spot.
        selectionView.setVisibility(View.INVISIBLE);
        android.os.Handler handler=new android.os.Handler();
        // The 100 ms delay lets a layout pass happen first; slideAnimationDone keeps later calls
        // from restarting the animation while the bar is already up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!slideAnimationDone)
                {
                    Log.e("in_animation","slide_up");
                    slideUp(selectionView);
                    slideAnimationDone=true;
                }
            }
        },100);

        if(mergeListAdapter!=null){mergeListAdapter.notifyDataSetChanged();}
        tvCount.setText(String.valueOf(selectedFiles.size())+" File(s) selected");

    }

    /**
     * Static so code holding no reference to this screen can refresh the count; it reads the
     * static tvCount and selectedFiles, so onCreate must have run first.
     */
    public static void updateSelectedCount()
    {
        tvCount.setText(String.valueOf(selectedFiles.size())+" File(s) selected");
    }

    public void filterFiles(CharSequence query) {
        ArrayList<PdfFileItem> myFilteredPdfFiles = new ArrayList<PdfFileItem>();
        // An empty query puts all files back into the adapter and shows the empty layout only if
        // the scan found nothing.
        if (TextUtils.isEmpty(query)) {
            allFilesAdapter.replaceItems(allFiles);
            noPdfLayout.setVisibility(allFiles.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            for (int i = 0; i < allFiles.size(); i++) {
                // Matches against the lowercased name with every ".pdf" removed. For example,
                // "Report.PDF" becomes "report" and matches the query "Port", but "notes.pdf" does
                // not match the query "pdf".
                if (allFiles.get(i).name.toLowerCase().replace(".pdf","").contains(query.toString().toLowerCase())) {
                    myFilteredPdfFiles.add(allFiles.get(i));
                }
            }

            // Replaces the adapter's own item list in place with the matches, while allFiles stays
            // whole for later searches and sorts.
            allFilesAdapter.items.clear();
            allFilesAdapter.items.addAll(myFilteredPdfFiles);
            allFilesAdapter.notifyDataSetChanged();
            if (myFilteredPdfFiles.isEmpty() || myFilteredPdfFiles.size()==0) {
                noPdfLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                noPdfLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns mainDirectory plus the name plus ".pdf", e.g. "abc" becomes mainDirectory +
     * "abc.pdf". It creates the folder but not the file, and an existing file with that name is
     * not checked for.
     */
    public File createOutputFile(String outputFileName)
    {
        String mediaStorageDir=mainDirectory;
        Log.e("in_multiple","mediaStorageDir "+mediaStorageDir);
        File rootToSaveFile=new File(mediaStorageDir);
        if(!rootToSaveFile.exists())
        {
            rootToSaveFile.mkdirs();
        }
        File pdfFile=new File(mediaStorageDir+outputFileName+".pdf");
        return pdfFile;
    }

    public FileSelectListener selectionListener = new FileSelectListener() {

        @Override
        public void onFileSelected(int pos, String path) {
            // Decides only from selectedPaths whether the bar is shown; the pos and path arguments
            // are not read here.
            if (selectedPaths != null && selectedPaths.size() > 0) {
                showSelectionView();

                if(showHint==true)
                {
                    showHint=false;
                    NewMergePDFActivity activity = NewMergePDFActivity.this;
                    View demoView=activity.findViewById(R.id.ll_showall);
                    // The hint points at the ll_showall view, the one that opens the reorder
                    // overlay.
                    r3.c_2 target = new r3.h_2(demoView,"Rearrange Selected Files","Tap here to shuffle selected pdf files before combine it!");
                    target.i = R.color.white;
                    target.c = 0.8f;
                    target.j = R.color.colorAccent;
                    target.n = 20;
                    target.l = R.color.colorAccent;
                    target.o = 16;
                    target.m = R.color.black;
                    target.l = R.color.black;
                    target.m = R.color.black;
                    Typeface typeface = Typeface.SANS_SERIF;
                    if (typeface == null) {
                        throw new IllegalArgumentException("Cannot use a null typeface");
                    }
                    target.g = typeface;
                    target.h = typeface;
                    target.k = R.color.black;
                    target.p = true;
                    target.q = false;
                    target.r = true;
                    target.s = false;
                    target.d = 50;
                    // A tap on the hint view calls b(true) on it.
                    r3.d_2.l_2 tapListener = new r3.d_2.l_2() {
                        @Override
                        public void a(r3.d_2 tapTargetView) {
                            tapTargetView.b(true);
                        }
                    };
                    if (activity == null) {
                        throw new IllegalArgumentException("Activity is null");
                    }
                    // Add the tap target overlay on top of the activity content
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ViewGroup content = (ViewGroup) decorView.findViewById(android.R.id.content);
                    // The hint is added to the window's decor view at full width and height, so it
                    // draws over the whole screen content.
                    decorView.addView(new r3.d_2(activity, decorView, content, target, tapListener), params);
                }

            } else {
                hideSelectionView();
            }

        }

    };

    public void hideSelectionView()
    {
        // Resetting the flag lets the next showSelectionView play the slide-up again.
        slideAnimationDone=false;
        slideDown(selectionView);
        hideOptions();
        // Setting GONE right after starting slideDown removes the bar at once.
        selectionView.setVisibility(View.GONE);
        tvCount.setText(" 0 File(s) selected");
    }

    public void hideKeyboard() {
        // Uses the window token of whatever view has focus; with no focused view nothing happens,
        // and any exception from the call is ignored.
        try {
            View view = getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    public void hideOptions()
    {
        // Closes the reorder overlay and clears the dimmed backgrounds; it is the common way out
        // of selection mode for sort, search, add and combine.
        demoView.setVisibility(View.GONE);
        optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));
        inSelectionMode=false;
    }

    public void closeSearch()
    {
        hideKeyboard();
        this.searchView.clearFocus();
        // Clearing the text also fires the watcher, which restores the full list once the adapter
        // exists.
        this.searchView.setText("");
        this.searchLayout.setVisibility(View.GONE);
        this.normalView.setVisibility(View.VISIBLE);
    }
    public void slideDown(View view){


        // Moves the view down by its own height over 500 ms; fillAfter keeps it drawn at the end
        // position once the animation stops.
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }
    public void slideUp(View view)
    {
        view.setVisibility(View.VISIBLE);
        // Starts one view-height below and moves up to the view's place; the view is made visible
        // first so the motion can be seen.
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }

    public class SortTask extends AsyncTask<String, String, String> {

        /**
         * This copy of the option is set from the constructor and shadows the outer sortOption, so
         * the task sorts by the value it was created with.
         */
        public int sortOption = 0;

        public SortTask(int option) {
            sortOption = option;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A progress dialog that can't be cancelled blocks the screen while allFiles is sorted
            // in the background.
            progressDialog = new ProgressDialog(NewMergePDFActivity.this);
            progressDialog.setMessage("Sorting..");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        public String doInBackground(String... arg0) {
            sortFiles(sortOption);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The dialog may already be gone, for example if the window was closed, so dismiss
                // is guarded and any error is only logged.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on the main thread after the sort and hands the freshly ordered allFiles to the
            // adapter.
            allFilesAdapter.replaceItems(allFiles);
        }

    }


    public String sortFiles(int option)
    {
        Comparator<PdfFileItem> fileComparator = null;
        // Cases 0 and 1 compare names ignoring case (A to Z, then Z to A); 2 and 3 compare
        // modification time (oldest first, then newest first); 4 and 5 compare size (smallest
        // first, then largest first).
        switch (option) {
            case 0:
                fileComparator = new Comparator<PdfFileItem>() {
                    @Override
                    public int compare(final PdfFileItem a, final PdfFileItem b) {
                        return a.name.compareToIgnoreCase(b.name);
                    }
                };
                break;
            case 1:
                fileComparator = new Comparator<PdfFileItem>() {
                    @Override
                    public int compare(final PdfFileItem a, final PdfFileItem b) {
                        return b.name.compareToIgnoreCase(a.name);
                    }
                };
                break;
            case 2:
                //Date by asc
                fileComparator = new Comparator<PdfFileItem>() {
                    @Override
                    public int compare(final PdfFileItem a, final PdfFileItem b) {
                        // File.lastModified gives 0 for a missing file, so such entries sort first
                        // here and last in the descending case.
                        return Long.compare(
                                (new File(a.path)).lastModified(),
                                (new File(b.path)).lastModified()
                        );
                    }
                };
                break;
            case 3:
                //Date by desc
                fileComparator = new Comparator<PdfFileItem>() {
                    @Override
                    public int compare(final PdfFileItem a, final PdfFileItem b) {
                        return Long.compare(
                                (new File(b.path)).lastModified(),
                                (new File(a.path)).lastModified()
                        );
                    }
                };
                break;
            case 4:
                //Size by asc
                fileComparator = new Comparator<PdfFileItem>() {
                    @Override
                    public int compare(final PdfFileItem a, final PdfFileItem b) {
                        return Long.compare(
                                (new File(a.path)).length(),
                                (new File(b.path)).length()
                        );
                    }
                };
                break;
            case 5:
                //Size by desc
                fileComparator = new Comparator<PdfFileItem>() {
                    @Override
                    public int compare(final PdfFileItem a, final PdfFileItem b) {
                        return Long.compare(
                                (new File(b.path)).length(),
                                (new File(a.path)).length()
                        );
                    }
                };
                break;
            default:
                // Any option outside 0 to 5 leaves allFiles in its current order.
                return null;
        }

        // Sorts allFiles in place, so every adapter that shares this list sees the new order.
        Collections.sort(allFiles, fileComparator);
        return null;
    }


    public class SortMenuAdapter extends BaseAdapter {
        public final Activity activity;
        public final LayoutInflater inflater;
        public List<Integer> iconIds;
        public List<String> items = new ArrayList<>();

        public SortMenuAdapter(Activity activity, List<String> items, List<Integer>iconId) {
            this.activity = activity;
            this.iconIds=iconId;
            this.items = items;
            this.inflater = activity.getLayoutInflater();
        }

        @Override public int getCount() {
            return items.size();
        }

        @Override public Object getItem(int i) {
            return items.get(i);
        }

        @Override public long getItemId(int i) {
            // Every row returns id 0; rows are told apart by position only.
            return 0;
        }

        @Override public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (view == null) {
                // First use of a row view inflates view_popmenu and hides its icon; recycled views
                // reuse the holder stored in their tag.
                holder = new NewMergePDFActivity.SortMenuAdapter.ViewHolder();
                view = inflater.inflate(R.layout.view_popmenu, null);
                holder.label = (TextView) view.findViewById(R.id.text1);
                ImageView icon=(ImageView)view.findViewById(R.id.ivicon);
                icon.setVisibility(View.GONE);
                view.setTag(holder);
            }else {
                holder = (NewMergePDFActivity.SortMenuAdapter.ViewHolder) view.getTag();
            }

            holder.label.setText(items.get(position));

            // sortOption here is the activity's field, so the active sort shows in the accent
            // color and the other rows in the category color.
            if (sortOption == position) {
                holder.label.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            }
            else
            {
                holder.label.setTextColor(activity.getResources().getColor(R.color.hm_categorycolor));
            }

            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Records the choice before redrawing and dismissing, then starts a new
                    // SortTask, because a finished AsyncTask can't be run again.
                    sortOption = position;
                    notifyDataSetChanged();
                    popupMenu.dismiss();
                    sortTask = new SortTask(sortOption);
                    sortTask.execute();
                }
            });
            return view;
        }

        public class ViewHolder {
            public TextView label;
        }
    }

    public void showExportDialog(File pdfFile)
    {
        // Full-screen dialog that can't be dismissed by back or outside touch, so the user waits
        // while the merge runs.
        exportDialog = new Dialog(this, R.style.MaterialDialogSheet);
        exportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exportDialog.setContentView(R.layout.dialog_exportingfile);
        exportDialog.setCancelable(false);
        exportDialog.setCanceledOnTouchOutside(false);
        exportDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowHelper.setBackgroundColor(Color.TRANSPARENT, exportDialog.getWindow());
        TextView tvTitle=exportDialog.findViewById(R.id.tv_title);
        TextView tvMessage = exportDialog.findViewById(R.id.tv_message);

        tvTitle.setText(getResources().getString(R.string.merge_dialog_title));
        tvMessage.setText(getResources().getString(R.string.merge_dialog_message));

        exportDialog.show();

        // CombinePdfTask receives the output path and pdfFileInfos as it stands, so the list must
        // already hold the picks in merge order, which refreshPdfInfos provides.
        mergeTask=new CombinePdfTask(this,pdfFile.getAbsolutePath(),pdfFileInfos);
        mergeTask.execute();

        // With the dialog not cancelable, this listener only fires when code calls cancel on it;
        // it then stops a still-running merge task.
        exportDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                if (mergeTask!=null && mergeTask.getStatus()== AsyncTask.Status.RUNNING)
                {
                    mergeTask.cancel(true);
                }
            }
        });
    }

    public View searchButton;
    public View clearButton;
    public View sortButton;

    public void refreshPdfInfos()
    {
        // The list is emptied before rebuilding so repeated calls don't append the same picks
        // twice.
        if(pdfFileInfos.size()!=0)
        {
            pdfFileInfos.clear();
        }
        // One entry per pick in selectedFiles order, which is the order the files are handed to
        // the merge.
        for(int j=0;j<selectedFiles.size();j++)
        {
            MergeFileInfo mergeFileInfo=new MergeFileInfo();
            File itemFile=new File(selectedFiles.get(j).path);
            try {
                String fileName=itemFile.getName();
                Date lastModDate = new Date(itemFile.lastModified());
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String date_modified = formatter.format(lastModDate);
                String size= Formatter.formatShortFileSize(this,itemFile.length());


            }catch (Exception ex)
            {}

            // Only the path is filled into each entry; String.valueOf of a File gives its path
            // string.
            mergeFileInfo.path = String.valueOf(itemFile);
            pdfFileInfos.add(mergeFileInfo);
        }
    }
    @Override
    public void onBackPressed()
    {
        // Back closes layers one at a time: first the search bar with its filter reset, then the
        // reorder overlay, then the confirmation or the exit.
        if(searchLayout.getVisibility()==View.VISIBLE)
        {
            if (allFilesAdapter != null)
            {
                filterFiles("");
            }
            closeSearch();
        }
        else
        {
            if (inSelectionMode == true)
            {
                hideOptions();
                optionsLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                selectionView.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            else
            {
                // With picks present and exit not yet confirmed, the confirmation dialog is shown
                // and return keeps the screen open; its buttons are wired to ResetClickListener
                // and DismissClickListener.
                if (selectedFiles != null && selectedFiles.size() > 0)
                {
                    if (!exitConfirmed)
                    {
                        backPressDialog = new Dialog(this);
                        backPressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        backPressDialog.setContentView(R.layout.dialog_backpress);
                        WindowHelper.setBackgroundColor(Color.TRANSPARENT, backPressDialog.getWindow());
                        backPressDialog.setCanceledOnTouchOutside(true);

                        TextView tvPositive = (TextView) backPressDialog.findViewById(R.id.tv_yes);
                        TextView tvNegative = (TextView) backPressDialog.findViewById(R.id.tv_cancel);
                        tvPositive.setOnClickListener(new ResetClickListener(NewMergePDFActivity.this));

                        tvNegative.setOnClickListener(new DismissClickListener(NewMergePDFActivity.this));

                        backPressDialog.show();
                        return;
                    }
                    else
                        {
                        // Resets the confirmation flag, then stops a scan or sort still running,
                        // before super.onBackPressed closes the screen.
                        exitConfirmed = false;
                        if (loadFilesTask != null && ((loadFilesTask.getStatus() == AsyncTask.Status.RUNNING))) {
                            loadFilesTask.cancel(true);
                        }
                        if (sortTask != null && ((sortTask.getStatus() == AsyncTask.Status.RUNNING))) {
                            sortTask.cancel(true);
                        }
                    }
                }
                else
                {
                    if (loadFilesTask != null && ((loadFilesTask.getStatus() == AsyncTask.Status.RUNNING))) {
                        loadFilesTask.cancel(true);
                    }
                    if (sortTask != null && ((sortTask.getStatus() == AsyncTask.Status.RUNNING))) {
                        sortTask.cancel(true);
                    }
                }
                // Reached in both the confirmed-exit and the no-picks paths, after any running
                // scan or sort task has been cancelled.
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops a merge still running when the screen is destroyed; the boolean result of cancel
        // is only logged.
        if (mergeTask != null && mergeTask.getStatus() == AsyncTask.Status.RUNNING)
        {
            boolean cancelled = mergeTask.cancel(true);
            Log.e("in_merge","on_destroy "+cancelled);
        }
        super.onDestroy();
    }



    @Override
    public void onResume() {
        super.onResume();
    }
}
