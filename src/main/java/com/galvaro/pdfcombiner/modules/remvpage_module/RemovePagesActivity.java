/*
 * Lets the user mark pages of a PDF and save a copy without them. onCreate counts the pages with
 * the given password, fills the header and starts RenderTask. RenderTask fills pageBitmaps and
 * pageNumbers before the grid gets its adapter. Grid taps toggle one-based numbers in removeList.
 * The two switches open dialogs that set the password and page-number fields, which RemoveTask
 * reads when it writes the file. Done checks the marks and opens the save dialog, which starts
 * RemoveTask; its output is scanned and opened either after an interstitial or directly. Many
 * listener objects are built with this activity and share its public fields.
 */
package com.galvaro.pdfcombiner.modules.remvpage_module;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.flask.colorpicker.ColorPickerView;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.addpage.callbacks.FileSizeCalc;
import app.pdf.AppUtils;
import app.pdf.TrialPagePreviewTask;
import callbacks.BitmapReadyListener;
import removepages.AdLoadListener;
import removepages.AdShowCallback;
import removepages.ApplyColorListener;
import removepages.BackExitListener;
import removepages.CancelButtonListener;
import removepages.CancelProgressListener;
import removepages.CancelTaskDialogListener;
import removepages.CloseDialogListener;
import removepages.ConfirmVisibilityToggle;
import removepages.DismissCancelTaskListener;
import removepages.DismissDialogListener;
import removepages.DismissOnTouchListener;
import removepages.IgnoreCancelListener;
import removepages.IgnoreColorPickListener;
import removepages.PasswordDialogResetListener;
import removepages.PasswordSubmitListener;
import removepages.PasswordVisibilityToggle;
import removepages.PendingColorListener;

/**
 * Shows the pages of a PDF; tapped pages are marked, and Done writes a copy without them,
 * optionally with a password and page numbers.
 */
public class RemovePagesActivity extends AppCompatActivity {

    public LinearLayout backButton, doneButton, progressLayout;
    public TextView fileNameText, dateText, sizeText, pagesText, loadingCountText;
    public GridView pageGrid;
    public SwitchCompat passwordSwitch, pageNumberSwitch;
    public ImageView pageNumberIcon, previewImage;
    /**
     * The dialogs are kept in fields, so code that holds only this activity can reach and close
     * them.
     */
    public Dialog backDialog, passwordDialog, saveDialog, colorDialog, pageNumberDialog, progressDialog;
    /**
     * Stays null until an ad has loaded; RemoveTask then opens the result without an ad.
     */
    public AdManagerInterstitialAd interstitialAd;
    /**
     * Replaced whenever onCancelled restarts the loading, so it always refers to the latest run.
     */
    public AsyncTask<Void, Integer, Void> renderTask;
    public RemoveTask exportTask;
    public PageGridAdapter pageAdapter;

    /**
     * password belongs to the input and is empty when the input has none; userPassword and
     * ownerPassword are used only while isPasswordSet is true.
     */
    public String inputPath, password, outputDir, ownerPassword, userPassword;
    /**
     * pageNumberStyle selects the label form: 0 gives "Page 2 of 5", 1 gives "2 of 5" and 2 gives
     * just "2"; pickedColor starts from the current page-number colour whenever the colour dialog
     * opens.
     */
    public int pageCount, pageNumberStyle, pickedColor;
    public int pageNumberColor = Color.BLACK;
    /**
     * exitConfirmed makes the next back press leave at once, and it is cleared as that happens.
     */
    public boolean exitConfirmed, isPasswordSet, pageNumberEnabled;
    /**
     * Whether the password field and the confirm field are masked.
     */
    public boolean passwordHidden = true, confirmPasswordHidden = true;
    /**
     * Index i holds the thumbnail and the label of page i + 1; RenderTask fills both lists
     * together.
     */
    public ArrayList<Bitmap> pageBitmaps = new ArrayList<>();
    public ArrayList<String> pageNumbers = new ArrayList<>();
    /**
     * One-based numbers of the pages marked for removal.
     */
    public ArrayList<Integer> removeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_removepages);
        backButton = findViewById(R.id.back);
        doneButton = findViewById(R.id.done);
        fileNameText = findViewById(R.id.fileName);
        dateText = findViewById(R.id.date);
        sizeText = findViewById(R.id.size);
        pagesText = findViewById(R.id.numberOfPages);
        progressLayout = findViewById(R.id.progressBar);
        loadingCountText = findViewById(R.id.tv_countloader);
        pageGrid = findViewById(R.id.gv_pages);
        passwordSwitch = findViewById(R.id.sb_addpass);
        pageNumberSwitch = findViewById(R.id.sb_addpageno);
        pageNumberIcon = findViewById(R.id.iv_addpageno);

        inputPath = getIntent().getStringExtra(AppUtils.EXTRA_FILE_PATH);
        password = getIntent().getStringExtra(AppUtils.EXTRA_PASSWORD);
        // A missing extra becomes an empty string, so getBytes below works and RemoveTask reads it
        // as no password.
        if (password == null) password = "";
        try {
            // Opened only to count pages; a wrong password or an unreadable file closes the screen
            // before anything depends on pageCount.
            PdfReader reader = new PdfReader(inputPath, password.getBytes());
            pageCount = reader.getNumberOfPages();
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open this file", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        File file = new File(inputPath);
        long fileSize = FileSizeCalc.divideFileLength(file, 1024, 1024);
        // When fileSize is not positive, the text falls back to whole KB by integer division, so
        // 5000 bytes shows "4 KB" and 500 bytes shows "500 Bytes".
        sizeText.setText(fileSize > 0 ? fileSize + " MB" : file.length() / 1024 > 0 ? file.length() / 1024 + " KB" : file.length() + " Bytes");
        // A 12-hour clock with an AM/PM marker, formatted in the device's default locale.
        dateText.setText(new SimpleDateFormat("dd MMM yy | hh:mm a").format(new Date(file.lastModified())));
        fileNameText.setText(file.getName());
        pagesText.setText(pageCount + " Pages");
        // Ends with a separator, so a file name plus ".pdf" is appended directly.
        outputDir = Environment.getExternalStorageDirectory() + File.separator + getString(R.string.mainDirectory)
                + File.separator + getString(R.string.removePagesDirectory) + File.separator;

        // Loading runs in the background and its result goes to AdLoadListener; a save can finish
        // before any ad arrives.
        AdManagerInterstitialAd.load(this, getString(R.string.ad_manager_interstitial),
                new AdManagerAdRequest.Builder().build(), new AdLoadListener(this));

        renderTask = new RenderTask();
        renderTask.execute();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A boxed Integer makes remove take an object rather than an index: tapping
                // position 2 adds page 3, and a second tap finds it and removes it.
                Integer page = position + 1;
                if (!removeList.remove(page)) removeList.add(page);
                pageAdapter.notifyDataSetChanged();
            }
        });
        passwordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                // Turning the switch off keeps the typed passwords but stops RemoveTask from using
                // them.
                if (checked) showPasswordDialog();
                else isPasswordSet = false;
            }
        });
        pageNumberSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    // When Done has already enabled numbering, checking the switch again does not
                    // reopen the dialog; the icon is the way back to it.
                    if (!pageNumberEnabled) showPageNumberDialog();
                } else {
                    // Turning numbering off resets style and colour to their defaults, so the next
                    // dialog starts from style 0 in black.
                    pageNumberEnabled = false;
                    pageNumberColor = Color.BLACK;
                    pageNumberStyle = 0;
                    pageNumberIcon.setVisibility(View.GONE);
                }
            }
        });
        pageNumberIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageNumberDialog();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 pages, marking all 5 is refused and marking 4 goes on to the save dialog;
                // at least one page must remain.
                if (removeList.isEmpty()) {
                    Toast.makeText(RemovePagesActivity.this, "Select pages to remove", Toast.LENGTH_SHORT).show();
                } else if (removeList.size() >= pageCount) {
                    Toast.makeText(RemovePagesActivity.this, "Cannot remove all pages", Toast.LENGTH_SHORT).show();
                } else {
                    showSaveDialog();
                }
            }
        });
    }

    public void showPasswordDialog() {
        passwordDialog = new Dialog(this);
        passwordDialog.setContentView(R.layout.dialog_add_password);
        passwordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        passwordDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        passwordDialog.setCanceledOnTouchOutside(true);
        passwordDialog.setCancelable(true);
        EditText et_password = passwordDialog.findViewById(R.id.et_password);
        EditText et_confirm_password = passwordDialog.findViewById(R.id.et_confirm_password);
        ImageView eye_password = passwordDialog.findViewById(R.id.eye_password);
        ImageView eye_confirm = passwordDialog.findViewById(R.id.eye_confirm);
        // A fresh dialog starts with empty fields and the gray eye icon on both.
        eye_password.setImageResource(R.drawable.ic_eye_gray);
        eye_confirm.setImageResource(R.drawable.ic_eye_gray);
        et_password.setText("");
        et_confirm_password.setText("");
        passwordDialog.setOnCancelListener(new IgnoreCancelListener(this));
        passwordDialog.setOnDismissListener(new PasswordDialogResetListener(this, et_password, et_confirm_password));
        passwordDialog.findViewById(R.id.ll_main).setOnTouchListener(new DismissOnTouchListener(this));
        eye_password.setOnClickListener(new PasswordVisibilityToggle(this, eye_password, et_password));
        eye_confirm.setOnClickListener(new ConfirmVisibilityToggle(this, eye_confirm, et_confirm_password));
        passwordDialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelButtonListener(this));
        passwordDialog.findViewById(R.id.tv_done).setOnClickListener(new PasswordSubmitListener(this, et_password, et_confirm_password));
        passwordDialog.show();
    }

    /**
     * Style and colour of the page numbers; closing it without Done turns them off.
     */
    public void showPageNumberDialog() {
        pageNumberDialog = new Dialog(this);
        pageNumberDialog.setContentView(R.layout.dialog_addpage);
        pageNumberDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        pageNumberDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        previewImage = pageNumberDialog.findViewById(R.id.preview_view);
        // The array index equals the style number, matching pageNumberStyle and the labels built
        // in RemoveTask.
        final TextView[] labels = {pageNumberDialog.findViewById(R.id.tv_option1), pageNumberDialog.findViewById(R.id.tv_option2),
                pageNumberDialog.findViewById(R.id.tv_option3)};
        final View[] panels = {pageNumberDialog.findViewById(R.id.ll_option1), pageNumberDialog.findViewById(R.id.ll_option2),
                pageNumberDialog.findViewById(R.id.ll_option3)};
        final View typeOptions = pageNumberDialog.findViewById(R.id.ll_typeoptions);
        final View colorOptions = pageNumberDialog.findViewById(R.id.ll_coloroptions);
        for (int i = 0; i < 3; i++) {
            final int style = i;
            labels[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageNumberStyle = style;
                    for (int k = 0; k < 3; k++) {
                        // Only the chosen label takes the accent colour, and only its panel stays
                        // visible.
                        labels[k].setTextColor(getResources().getColor(k == style ? R.color.colorAccent : R.color.unselected_color));
                        panels[k].setVisibility(k == style ? View.VISIBLE : View.GONE);
                    }
                    updatePreview();
                }
            });
        }
        // Clicking the current style's label on open highlights it and draws the first preview.
        labels[pageNumberStyle].performClick();
        // The dialog always opens on the style options, not the colour ones.
        typeOptions.setVisibility(View.VISIBLE);
        colorOptions.setVisibility(View.GONE);
        pageNumberDialog.findViewById(R.id.ll_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeOptions.setVisibility(View.VISIBLE);
                colorOptions.setVisibility(View.GONE);
            }
        });
        pageNumberDialog.findViewById(R.id.ll_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorOptions.setVisibility(View.VISIBLE);
                typeOptions.setVisibility(View.GONE);
            }
        });
        ((ColorSeekBar) pageNumberDialog.findViewById(R.id.color_seek_bar)).setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int color) {
                // The colour applies at once, before Done. If numbering was already on, a later
                // Cancel keeps the change, since the dismiss listener resets only while numbering
                // is off.
                pageNumberColor = color;
                updatePreview();
            }
        });
        pageNumberDialog.findViewById(R.id.iv_colorselection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorDialog();
            }
        });
        pageNumberDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialog) {
                // Runs after every close, Done included; Done enables numbering first, so nothing
                // is reset then.
                if (!pageNumberEnabled) {
                    // Unchecking fires the switch listener, which repeats the same reset.
                    pageNumberSwitch.setChecked(false);
                    pageNumberColor = Color.BLACK;
                    pageNumberStyle = 0;
                    pageNumberIcon.setVisibility(View.GONE);
                }
            }
        });
        pageNumberDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNumberDialog.dismiss();
            }
        });
        pageNumberDialog.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. The flag is set before setChecked fires the switch listener,
                // which would otherwise reopen this dialog. It is also set before dismiss, whose
                // listener would otherwise turn numbering off again.
                pageNumberEnabled = true;
                pageNumberIcon.setVisibility(View.VISIBLE);
                pageNumberSwitch.setChecked(true);
                pageNumberDialog.dismiss();
            }
        });
        pageNumberDialog.show();
    }

    public void showColorDialog() {
        colorDialog = new Dialog(this);
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorDialog.setContentView(R.layout.dialog_colorselection);
        colorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorPickerView picker = colorDialog.findViewById(R.id.color_picker_view);
        // pickedColor starts at the current colour, so it holds a value before any pick is made.
        pickedColor = pageNumberColor;
        picker.e(pageNumberColor, true);
        picker.f0.add(new PendingColorListener(this));
        picker.g0.add(new IgnoreColorPickListener(this));
        colorDialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogListener(this));
        colorDialog.findViewById(R.id.tv_yes).setOnClickListener(new ApplyColorListener(this));
        colorDialog.show();
    }

    /**
     * Renders the sample page with the chosen page-number style and colour.
     */
    public void updatePreview() {
        // A new task runs on every style or colour change, and each task's bitmap goes into the
        // previewImage of the latest page-number dialog.
        TrialPagePreviewTask previewTask = new TrialPagePreviewTask(this);
        previewTask.textColor = pageNumberColor;
        previewTask.pageNumberMode = pageNumberStyle;
        previewTask.listener = new BitmapReadyListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                previewImage.setImageBitmap(bitmap);
            }
        };
        previewTask.execute();
    }

    public void showSaveDialog() {
        saveDialog = new Dialog(this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.dialog_save_file);
        saveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Opens with the keyboard showing for the name field.
        saveDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText fileNameEditText = saveDialog.findViewById(R.id.et_filename);
        // The default name is the prefix followed by the current time in milliseconds, and the
        // cursor moves to its end so typing appends.
        fileNameEditText.setText(getString(R.string.removepages_prefix) + System.currentTimeMillis());
        fileNameEditText.setSelection(fileNameEditText.getText().length());
        saveDialog.findViewById(R.id.tv_cancel).setOnClickListener(new CancelProgressListener(this));
        saveDialog.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a name of only spaces counts as empty.
                String name = fileNameEditText.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(RemovePagesActivity.this, "Please Enter File Name", Toast.LENGTH_SHORT).show();
                } else if (new File(outputDir + name + ".pdf").exists()) {
                    Toast.makeText(RemovePagesActivity.this, "File already exist", Toast.LENGTH_SHORT).show();
                } else {
                    // Creates any missing folders on the output path before the task writes there.
                    new File(outputDir).mkdirs();
                    hideKeyboard();
                    // The task's constructor shows the progress dialog, so the task is built here
                    // on the main thread before execute.
                    exportTask = new RemoveTask(new File(outputDir + name + ".pdf"));
                    exportTask.execute();
                    saveDialog.cancel();
                }
            }
        });
        saveDialog.show();
    }

    public void openThumbnailActivity(File file) {
        Intent intent = new Intent(this, PDFThumbnailActivity.class);
        ArrayList<String> filePaths = new ArrayList<>();
        filePaths.add(file.getAbsolutePath());
        intent.putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, filePaths);
        // The result opens with the new password when one was set and otherwise with the input's,
        // because RemoveTask keeps the input's password on the copy.
        intent.putExtra(AppUtils.EXTRA_PASSWORD, isPasswordSet ? userPassword : password);
        startActivity(intent);
        // Finishing means that back from the thumbnails does not return to this screen.
        finish();
    }

    public void hideKeyboard() {
        try {
            View v = getCurrentFocus();
            // With no focused view there is no window token to hide the keyboard from; any failure
            // is swallowed.
            if (v != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // The flag is one-shot and is cleared before the activity leaves; otherwise each back
        // press builds a new confirmation dialog.
        if (exitConfirmed) {
            exitConfirmed = false;
            super.onBackPressed();
        } else {
            backDialog = new Dialog(this);
            backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            backDialog.setContentView(R.layout.dialog_backpress);
            backDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            backDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            backDialog.setCancelable(true);
            backDialog.setOnDismissListener(new DismissCancelTaskListener(this));
            backDialog.setOnCancelListener(new CancelTaskDialogListener(this));
            backDialog.findViewById(R.id.tv_cancel).setOnClickListener(new CloseDialogListener(this));
            backDialog.findViewById(R.id.tv_yes).setOnClickListener(new BackExitListener(this));
            backDialog.show();
        }
    }

    /**
     * Page thumbnails; a marked page is dimmed and framed.
     */
    public class PageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count follows pageBitmaps, and the adapter is only set after loading, so the
            // grid never shows a page without its thumbnail.
            return pageBitmaps.size();
        }

        @Override
        public Object getItem(int position) {
            return pageBitmaps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, and alpha and background are set on every call, so a mark
            // never sticks to a reused row.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(RemovePagesActivity.this).inflate(R.layout.remove_rearrange_layout, parent, false);
            // removeList holds one-based numbers, so position 0 is page 1.
            boolean marked = removeList.contains(position + 1);
            ImageView image = view.findViewById(R.id.image);
            image.setImageBitmap(pageBitmaps.get(position));
            image.setAlpha(marked ? 0.3f : 1f);
            ((TextView) view.findViewById(R.id.tv_pagecount)).setText(pageNumbers.get(position));
            view.findViewById(R.id.cv_main).setBackgroundColor(marked ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            return view;
        }
    }

    /**
     * Loads a thumbnail per page; a page the platform renderer cannot draw gets a blank one of its
     * size.
     */
    public class RenderTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public void onPreExecute() {
            // Cleared because a restart after cancellation renders again from page 1.
            pageBitmaps.clear();
            pageNumbers.clear();
            progressLayout.setVisibility(View.VISIBLE);
            // Done stays hidden until loading ends, so no save starts against a partial grid.
            doneButton.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            ParcelFileDescriptor descriptor = null;
            PdfRenderer renderer = null;
            try {
                // If the platform renderer cannot open the file, renderer stays null. Each
                // openPage call below then throws inside the per-page catch, and every page keeps
                // a white thumbnail.
                descriptor = ParcelFileDescriptor.open(new File(inputPath), ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(descriptor);
            } catch (Throwable e) {
                renderer = null;
            }
            try {
                // This reader supplies the rotated page sizes, opened with the password, while the
                // renderer does the drawing.
                PdfReader reader = new PdfReader(inputPath, password.getBytes());
                // Stops early once the task is cancelled; pageCount comes from onCreate.
                for (int i = 0; i < pageCount && !isCancelled(); i++) {
                    Rectangle size = reader.getPageSizeWithRotation(i + 1);
                    // Thumbnails are at most 300 wide: a 600 x 800 page gets scale 0.5 and a 300 x
                    // 400 bitmap, a page 200 wide keeps its size, and max(1, ...) keeps a tiny
                    // page at least one pixel.
                    float scale = Math.min(1f, 300f / size.getWidth());
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (size.getWidth() * scale)), Math.max(1, (int) (size.getHeight() * scale)), Bitmap.Config.ARGB_8888);
                    // Filled white first, so a page the renderer skips or leaves transparent shows
                    // as a blank sheet.
                    bitmap.eraseColor(Color.WHITE);
                    try {
                        PdfRenderer.Page page = renderer.openPage(i);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                    } catch (Throwable ignored) {
                    }
                    pageBitmaps.add(bitmap);
                    pageNumbers.add(String.valueOf(i + 1));
                    // Reports how many pages are done so far.
                    publishProgress(i + 1);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The renderer is closed before its descriptor, whether or not the loop above failed.
            try {
                if (renderer != null) renderer.close();
                if (descriptor != null) descriptor.close();
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            // With 10 pages, after the third page this reads "Loading Pages  3/10".
            loadingCountText.setText("Loading Pages  " + progress[0] + "/" + pageCount);
        }

        @Override
        public void onPostExecute(Void unused) {
            pageAdapter = new PageGridAdapter();
            pageGrid.setAdapter(pageAdapter);
            progressLayout.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }

        /**
         * The back dialog cancels loading whenever it closes, also when the user stays: loading
         * then starts again.
         */
        @Override
        public void onCancelled() {
            // A finishing activity is not restarted, so leaving through the back dialog ends the
            // loading for good.
            if (!isFinishing()) {
                // An AsyncTask runs only once, so a restart needs a new instance, which also
                // clears the lists in onPreExecute.
                renderTask = new RenderTask();
                renderTask.execute();
            }
        }
    }

    /**
     * Writes the input without the marked pages, then shows the result.
     */
    public class RemoveTask extends AsyncTask<Void, Void, Boolean> {
        public final File file;

        public RemoveTask(File file) {
            this.file = file;
            // Built and shown in the constructor, so a RemoveTask must be created on the main
            // thread; the user cannot cancel this dialog.
            progressDialog = new Dialog(RemovePagesActivity.this, R.style.MaterialDialogSheet);
            progressDialog.setContentView(R.layout.dialog_exportingfile);
            progressDialog.setCancelable(false);
            ((TextView) progressDialog.findViewById(R.id.tv_title)).setText(R.string.removepages_processing_title);
            ((TextView) progressDialog.findViewById(R.id.tv_message)).setText(R.string.merge_dialog_message);
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                ArrayList<Integer> kept = new ArrayList<>();
                // With pageCount 5 and pages 2 and 4 marked, kept is [1, 3, 5].
                for (int p = 1; p <= pageCount; p++) if (!removeList.contains(p)) kept.add(p);
                PdfReader reader = new PdfReader(inputPath, password.getBytes());
                // Lets a file opened without its owner password be edited.
                reader.setModificationAllowedWithoutOwnerPassword(true);
                // After selection the reader holds only the kept pages, numbered from 1, so the
                // page numbers below count the new document: 3 kept pages get "Page 1 of 3" to
                // "Page 3 of 3".
                reader.selectPages(kept);
                PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(file));
                if (isPasswordSet) {
                    // A new password replaces any old one and allows printing only, with AES-128
                    // encryption.
                    stamper.setEncryption(userPassword.getBytes(), ownerPassword.getBytes(), PdfWriter.ALLOW_PRINTING,
                            PdfWriter.ENCRYPTION_AES_128);
                } else if (!password.isEmpty()) {
                    // Without a new password, a protected input keeps its password as both user
                    // and owner password on the copy, with printing and copying allowed.
                    stamper.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING | PdfWriter.ALLOW_COPY, PdfWriter.ENCRYPTION_AES_128);
                }
                if (pageNumberEnabled) {
                    BaseFont font = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, false);
                    int total = reader.getNumberOfPages();
                    for (int i = 1; i <= total; i++) {
                        String label = pageNumberStyle == 0 ? "Page " + i + " of " + total : pageNumberStyle == 1 ? i + " of " + total : String.valueOf(i);
                        Rectangle size = reader.getPageSizeWithRotation(i);
                        PdfContentByte over = stamper.getOverContent(i);
                        over.beginText();
                        // The ARGB colour is split into 0-255 red, green and blue values; alpha is
                        // dropped.
                        over.setRGBColorFill(Color.red(pageNumberColor), Color.green(pageNumberColor), Color.blue(pageNumberColor));
                        over.setFontAndSize(font, 15);
                        // Right-aligned, so the label ends 25 units left of the right edge, 20
                        // units above the bottom, unrotated.
                        over.showTextAligned(Element.ALIGN_RIGHT, label, size.getRight() - 25, size.getBottom() + 20, 0);
                        over.endText();
                    }
                }
                // Closing the stamper writes the output file; the reader is closed after it.
                stamper.close();
                reader.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while reading, stamping or writing returns false, and
                // onPostExecute then shows the failure message.
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean written) {
            // Dismissed first on both paths, since the user cannot cancel this dialog.
            progressDialog.dismiss();
            if (!written) {
                Toast.makeText(RemovePagesActivity.this, "Unable to remove pages", Toast.LENGTH_SHORT).show();
                return;
            }
            // Scanning adds the file to the media store, so media-store queries such as the PDF
            // listing's can find it.
            MediaScannerConnection.scanFile(RemovePagesActivity.this, new String[]{file.getAbsolutePath()}, new String[]{"application/pdf"}, null);
            if (interstitialAd != null) {
                // The callback is given the output file; without a loaded ad, the result opens at
                // once.
                interstitialAd.setFullScreenContentCallback(new AdShowCallback(RemovePagesActivity.this, file));
                interstitialAd.show(RemovePagesActivity.this);
            } else {
                openThumbnailActivity(file);
            }
        }
    }
}
