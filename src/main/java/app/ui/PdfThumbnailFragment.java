/*
 * Shows a preview of the first page of one PDF picked from a list passed in the fragment
 * arguments, and handles the storage-permission flow around it. onCreateView reads the path list,
 * position and password, then onViewCreated stores the activity and context and calls
 * renderPdfPageToPng. That method opens the file with Pdfium, draws page 0 into a bitmap, writes
 * it as a PNG under the cache directory and puts it into the image view. When permissions are
 * refused, a snackbar offers a retry through StoragePermissionClickListener, and permanent
 * refusals lead to a settings dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.pdf.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.galvaro.pdfcombiner.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pdfview.LoadCompleteListener;
import pdfview.PageChangeListener;
import pdfview.PageErrorListener;

import permissions.SettingsDialog;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class PdfThumbnailFragment extends Fragment
        implements EasyPermissions.PermissionCallbacks, LoadCompleteListener, PageChangeListener,
        PageErrorListener {
    /**
     * Indefinite prompt shown while a permission is missing; its RETRY action asks for storage
     * access again.
     */
    public Snackbar snackbar;
    public Activity activity;
    public Context context;

    /**
     * Found in onCreateView; it receives the rendered first-page bitmap.
     */
    public ImageView previewImage;

    /**
     * filePaths, currentPath, password and position are filled from the fragment arguments, and
     * currentPath is the list entry at position.
     */
    public ArrayList<String> filePaths;

    public String currentPath;
    public String password;
    public int position;

    /**
     * Assigned 0 in the static block and read by StoragePermissionClickListener.
     */
    public static final int DEFAULT_CODE;

    /**
     * The grant, page-change, page-error and load-complete callbacks take no action in this
     * fragment.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent refusal opens the settings dialog; a refusal that can still be asked
        // again does nothing here.
        if (PermissionHelper.newInstance(this).somePermissionPermanentlyDenied(perms)) {
            Context context = getContext();
            // TextUtils.isEmpty(null) is true, so each of the four labels always comes from string
            // resources.
            String rationale = TextUtils.isEmpty(null) ? context.getString(R.string.rationale_ask_again) : null;
            String title = TextUtils.isEmpty(null) ? context.getString(R.string.title_settings_dialog) : null;
            String positiveButton = TextUtils.isEmpty(null) ? context.getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? context.getString(android.R.string.cancel) : null;

            SettingsDialog appSettingsDialogBuilder = new SettingsDialog(this,
                    -1, rationale, title, positiveButton, negativeButton, 16061, 0, null);
            appSettingsDialogBuilder.show();
        }
    }

    @Override
    public void onPageError(int page, Throwable error) {
    }

    @Override
    public void onLoadComplete(int pageCount) {
    }

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdfthumbnail, container, false);
        previewImage = view.findViewById(R.id.iv_preview);
        Bundle extra = getArguments();
        if (extra != null) {
            // getInt defaults position to 0, so the first path is used when none is given;
            // filePaths.get throws if the list key is absent or position lies outside the list.
            filePaths = extra.getStringArrayList(AppUtils.filePathsKey);
            position = extra.getInt("position", 0);
            password = extra.getString(AppUtils.passwordKey);
            currentPath = filePaths.get(position);
            Log.e("in_fragment", "file_path " + currentPath);
        }

        return view;
    }

    public void renderPdfPageToPng(File pdf, File cacheFile, String curPass) throws IOException {
        // delete removes only a file or an empty directory at this path; mkdirs then creates the
        // directory and any missing parents.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }

        cacheFile.mkdirs();

        // Only page 0 is rendered, so the output file is always image0.png.
        int pageNum = 0;
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(Uri.fromFile(pdf), "r");
        PdfDocument pdfDocument;
        try {
            pdfDocument = pdfiumCore.newDocument(fd, curPass);
        } catch (IOException e) {
            // A wrong or missing password leaves the descriptor unowned, so it is closed here.
            fd.close();
            throw e;
        }

        // openPage fills mNativePagesPtr for the page, so it must run before the pointer lookups
        // below.
        pdfiumCore.openPage(pdfDocument, pageNum);

        // Native size queries run while holding PdfiumCore's shared lock. A missing page pointer
        // yields 0, and a width or height of 0 makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        Object lock = PdfiumCore.lock;
        int width;
        synchronized (lock) {
            Long pagePtr = pdfDocument.mNativePagesPtr.get(pageNum);
            if (pagePtr != null) {
                width = pdfiumCore.nativeGetPageWidthPoint(pagePtr);
            } else {
                width = 0;
            }
        }
        int height;
        synchronized (lock) {
            Long pagePtr = pdfDocument.mNativePagesPtr.get(pageNum);
            if (pagePtr != null) {
                height = pdfiumCore.nativeGetPageHeightPoint(pagePtr);
            } else {
                height = 0;
            }
        }

        // ARGB_8888 - best quality, high memory usage, higher possibility of OutOfMemoryError
        // RGB_565 - little worse quality, twice less memory usage
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bitmap is filled white before Pdfium draws the page onto it.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        // The page is drawn at its size in points, one pixel per point: a 612 x 792 page fills a
        // 612 x 792 ARGB_8888 bitmap of 612*792*4 = 1,938,816 bytes.
        pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNum, 0, 0, width, height, false);
        // The document is closed once the page is drawn; the bitmap stays usable for the PNG write
        // and the preview.
        pdfiumCore.closeDocument(pdfDocument);

        String filename = "image" + pageNum;
        File out = new File(cacheFile.getAbsolutePath(), filename + ".png");
        if (out.exists()) {
            out.delete();
        }
        // Any exception here is printed and goes no further. If the stream cannot be opened, the
        // preview is not set either, since setImageBitmap comes after compress.
        try {
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            previewImage.setImageBitmap(bitmap);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grouping uses the current state reported by hasPermissions, not the grantResults array.
        ArrayList granted = new ArrayList();
        ArrayList<String> denied = new ArrayList<>();

        for (String per : permissions) {
            if (EasyPermissions.hasPermissions(context, per)) {
                granted.add(per);
            } else {
                denied.add(per);
            }
        }

        // One missing permission is enough to show the snackbar, with white action text and a red
        // message.
        if (denied.size() >= 1) {
            snackbar = Snackbar.make(getView(), "No permission!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new StoragePermissionClickListener(this));
            snackbar.setActionTextColor(Color.WHITE);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.artifex.mupdfdemo.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }

        // Permanent denials go to the settings dialog; otherwise EasyPermissions dispatches the
        // result to this fragment's callbacks.
        if (PermissionHelper.newInstance(this).somePermissionPermanentlyDenied(denied)) {
            // Builds the same settings dialog as onPermissionsDenied.
            Context context = getContext();
            String rationale = TextUtils.isEmpty(null) ? context.getString(R.string.rationale_ask_again) : null;
            String title = TextUtils.isEmpty(null) ? context.getString(R.string.title_settings_dialog) : null;
            String positiveButton = TextUtils.isEmpty(null) ? context.getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? context.getString(android.R.string.cancel) : null;

            SettingsDialog appSettingsDialogBuilder = new SettingsDialog(this,
                    -1, rationale, title, positiveButton, negativeButton, 16061, 0, null);
            appSettingsDialogBuilder.show();
        } else {
            // This branch is also reached when nothing was denied, since an empty list holds no
            // permanent denial; EasyPermissions then dispatches to the grant or denial callbacks.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The context stored here is the one renderPdfPageToPng and onRequestPermissionsResult
        // use, so rendering can only run after this assignment.
        activity = getActivity();
        context = getContext();

        Log.e("in_pdf_view", "current_pos " + position);
        String urb = activity.getApplicationContext().getPackageName() + ".provider";
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths, which stops onViewCreated before rendering.
        FileProvider.getUriForFile(activity, urb, new File(currentPath));

        String temp_dir_name = context.getResources().getString(R.string.temp_directory);
        // The rendered thumbnail ends up at <cache dir>/<temp_directory string>/image0.png.
        File cacheFile = new File(context.getCacheDir() + File.separator + temp_dir_name);

        try {
            // A failure while opening the file, checking the password or sizing the page ends in
            // this catch and leaves the image view empty.
            renderPdfPageToPng(new File(currentPath), cacheFile, password);
        } catch (Exception ex) {
        }
    }
}
