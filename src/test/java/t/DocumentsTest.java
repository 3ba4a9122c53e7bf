/*
 * Exercises the saved-documents screens: the folder list, the split subfolder list, the file list
 * with its per-row menu and multi-select, the result screen and the preview. Each test writes A4
 * PDFs with chosen page counts and modification times under the app's main directory on emulated
 * storage. It then builds the screen with Robolectric and clicks through rows, popup menus and
 * dialogs. Started activities are read from the application shadow, toasts and dialogs from their
 * shadows, and file changes straight from disk. Static state the screens share, the sub-folder
 * flag and FileProvider's cached roots, is reset before every test.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.activities.PreviewActivity;
import com.galvaro.pdfcombiner.modules.creation_module.CreationSplitFolderListing;
import com.galvaro.pdfcombiner.modules.creation_module.FolderFilesListingActivity;
import com.galvaro.pdfcombiner.modules.creation_module.NewFolderListingActivity;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.files.ui.FolderFileItem;
import app.ui.PdfThumbnailFragment;
import app.pdf.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    Application app;
    /**
     * App main directory under external storage, named by the mainDirectory string resource.
     * Folders such as Merged PDF are created beneath it.
     */
    File root;

    @Before
    public void setUp() {
        // Fetched per test because Robolectric creates a fresh application for each test.
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        root = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.mainDirectory));
        // isSubFolderOpened is static, so a value set by one test would otherwise leak into the
        // next. The folder tests assert its value.
        AppUtils.isSubFolderOpened = false;
        // FileProvider keeps its roots from the first test's storage folder; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Writes one paragraph per page, then stamps both the file and its folder with modified, given
     * in epoch milliseconds.
     */
    File pdf(File folder, String name, int pages, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 0; i < pages; i++) {
            // The tests expect exactly pages pages, e.g. 3 gives "3 Pages". So the newPage before
            // the first paragraph, on a still empty document, adds no blank page.
            document.newPage();
            document.add(new Paragraph("page " + (i + 1)));
        }
        document.close();
        // The folder's time is set after the file is written because creating the file updates the
        // folder's time. Setting it earlier would be overwritten.
        file.setLastModified(modified);
        folder.setLastModified(modified);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads from the application shadow, so a start from any activity, adapter or fragment is
     * seen. Each call consumes the intent it returns.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Idles first so posted adapter updates land before rows are read.
     */
    RecyclerView list(android.app.Activity activity) {
        idle();
        return activity.findViewById(R.id.pdfsrecycle);
    }

    /**
     * i indexes laid-out children, so it counts from the first visible row.
     */
    String rowName(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_file_name)).getText().toString();
    }

    /**
     * EXTRA_FOLDER_PATH selects the folder whose PDFs are listed.
     */
    FolderFilesListingActivity files(File folder) {
        Intent intent = new Intent(app, FolderFilesListingActivity.class).putExtra(AppUtils.EXTRA_FOLDER_PATH, folder.getPath());
        FolderFilesListingActivity activity = Robolectric.buildActivity(FolderFilesListingActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * option is the popup item position. The tests use 1 for rename, 2 for share and 3 for delete.
     */
    void menu(FolderFilesListingActivity activity, int row, int option) {
        list(activity).getChildAt(row).findViewById(R.id.ll_moreitem).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(option);
        idle();
    }

    /**
     * The rename test calls this three times after a single menu open. It relies on the name
     * dialog staying up, and being the latest dialog, after a refused name.
     */
    void typeName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filename)).setText(name);
        dialog.findViewById(R.id.tv_done).performClick();
        idle();
    }

    @Test
    public void foldersListedNewestFirstAndOpened() throws Exception {
        File merged = new File(root, "Merged PDF");
        // Times used here: Merged 1,000,000, part1 3,000,000, Rotated 2,000,000. The Split PDF
        // folder itself comes from mkdirs and is never restamped, so it keeps the current time.
        // That makes the expected order Split, Rotated, Merged newest first.
        pdf(merged, "a.pdf", 1, 1_000_000L);
        pdf(new File(root, "Split PDF/part1"), "p.pdf", 1, 3_000_000L);
        pdf(new File(root, "Rotated PDF"), "r.pdf", 1, 2_000_000L);
        NewFolderListingActivity activity = Robolectric.buildActivity(NewFolderListingActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Split PDF", rowName(list, 0));
        assertEquals("Rotated PDF", rowName(list, 1));
        assertEquals("Merged PDF", rowName(list, 2));

        // Row 2 is Merged PDF. A plain folder opens the file list directly with its absolute path
        // and leaves the sub-folder flag false.
        list.getChildAt(2).findViewById(R.id.page_holder).performClick();
        Intent intent = next();
        assertEquals(FolderFilesListingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(merged.getAbsolutePath(), intent.getStringExtra(AppUtils.EXTRA_FOLDER_PATH));
        assertFalse(AppUtils.isSubFolderOpened);

        // Split PDF instead opens CreationSplitFolderListing, which lists its subfolders. Opening
        // part1 from there passes part1's path and sets the sub-folder flag.
        list.getChildAt(0).findViewById(R.id.page_holder).performClick();
        intent = next();
        assertEquals(CreationSplitFolderListing.class.getName(), intent.getComponent().getClassName());
        CreationSplitFolderListing split = Robolectric.buildActivity(CreationSplitFolderListing.class, intent).setup().get();
        RecyclerView parts = list(split);
        assertEquals("part1", rowName(parts, 0));
        parts.getChildAt(0).findViewById(R.id.page_holder).performClick();
        intent = next();
        assertEquals(new File(root, "Split PDF/part1").getAbsolutePath(), intent.getStringExtra(AppUtils.EXTRA_FOLDER_PATH));
        assertTrue(AppUtils.isSubFolderOpened);
    }

    @Test
    public void folderFilesListedByNameAndOpenedInPreview() throws Exception {
        File folder = new File(root, "Merged PDF");
        // b.pdf is older with 2 pages, and A.pdf is newer with 3. The expected rows are A.pdf then
        // b.pdf.
        pdf(folder, "b.pdf", 2, 1_000_000L);
        File a = pdf(folder, "A.pdf", 3, 2_000_000L);
        FolderFilesListingActivity activity = files(folder);
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("A.pdf", rowName(list, 0));
        assertEquals("b.pdf", rowName(list, 1));

        // Tapping a row opens the preview with that file's path in EXTRA_FILE_PATH.
        list.getChildAt(0).findViewById(R.id.page_holder).performClick();
        Intent intent = next();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(a.getPath(), intent.getStringExtra(AppUtils.EXTRA_FILE_PATH));
    }

    @Test
    public void renameKeepsTheFileInItsFolderAndRefusesEmptyOrExistingNames() throws Exception {
        File folder = new File(root, "Merged PDF");
        pdf(folder, "one.pdf", 1, 1_000_000L);
        pdf(folder, "two.pdf", 1, 2_000_000L);
        FolderFilesListingActivity activity = files(folder);

        // Row 0 is one.pdf in name order, and option 1 opens its rename dialog.
        menu(activity, 0, 1);
        // An empty name is refused with a toast and the file stays.
        typeName("");
        assertEquals("Please Enter File Name", ShadowToast.getTextOfLatestToast());
        // "two" collides with the existing two.pdf because the typed name is checked with .pdf
        // appended. one.pdf must still exist afterwards.
        typeName("two");
        assertEquals("File is already exist", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "one.pdf").exists());

        // Only a final .pdf is added, and the inner dot is kept. "first.v2" therefore becomes
        // first.v2.pdf in the same folder, and the refreshed list shows it at row 0.
        typeName("first.v2");
        assertFalse(new File(folder, "one.pdf").exists());
        assertTrue(new File(folder, "first.v2.pdf").exists());
        RecyclerView list = list(activity);
        assertEquals("first.v2.pdf", rowName(list, 0));
    }

    @Test
    public void renameOfANameWithoutADotShowsItWhole() throws Exception {
        File folder = new File(root, "Merged PDF");
        pdf(folder, "report", 1, 1_000_000L);
        FolderFilesListingActivity activity = files(folder);
        menu(activity, 0, 1);
        // A name without a dot is prefilled whole instead of being cut at an extension. The new
        // name still gets .pdf appended.
        assertEquals("report", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_filename)).getText().toString());
        typeName("renamed");
        assertTrue(new File(folder, "renamed.pdf").exists());
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() throws Exception {
        File file = pdf(new File(root, "Merged PDF"), "s.pdf", 1, 1_000_000L);
        FolderFilesListingActivity activity = files(file.getParentFile());
        // Option 2 shares the file. The started intent is a chooser wrapping ACTION_SEND, whose
        // stream is a content URI under the app's provider authority with a path ending in the
        // folder and file name.
        menu(activity, 0, 2);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.galvaro.pdfcombiner.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("Merged PDF/s.pdf"));
    }

    @Test
    public void deleteOneThenSeveral() throws Exception {
        File folder = new File(root, "Merged PDF");
        for (String name : Arrays.asList("a.pdf", "b.pdf", "c.pdf", "d.pdf")) {
            // All four files share one time, so rows follow name order: a, b, c, d.
            pdf(folder, name, 1, 1_000_000L);
        }
        FolderFilesListingActivity activity = files(folder);
        // Option 3 on row 0 deletes a.pdf once the confirm dialog's delete is tapped, leaving b,
        // c, d.
        menu(activity, 0, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idle();
        assertFalse(new File(folder, "a.pdf").exists());
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());

        // A long click enters selection mode and selects row 0 (b.pdf). A plain click on row 2
        // (d.pdf) then adds it, so the title counts 2.
        list.getChildAt(0).findViewById(R.id.page_holder).performLongClick();
        list.getChildAt(2).findViewById(R.id.page_holder).performClick();
        idle();
        assertEquals("2 Files selected", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.ll_multipledelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals("Files Deleted", ShadowToast.getTextOfLatestToast());
        // Only the unselected c.pdf remains, both on disk and in the list.
        assertEquals(Arrays.asList("c.pdf"), Arrays.asList(folder.list()));
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void theEmptiedFolderIsRemovedAndTheListGoesBack() throws Exception {
        File folder = new File(root, "Merged PDF");
        pdf(folder, "one.pdf", 1, 1_000_000L);
        pdf(folder, "two.pdf", 1, 1_000_000L);
        FolderFilesListingActivity activity = files(folder);
        // Select all marks both files. Deleting them removes the now empty folder itself and
        // returns to the folder list.
        list(activity).getChildAt(0).findViewById(R.id.page_holder).performLongClick();
        activity.findViewById(R.id.ll_selectall).performClick();
        assertEquals(2, activity.selectedFiles.size());
        activity.findViewById(R.id.ll_multipledelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idle();
        assertFalse(folder.exists());
        assertEquals(NewFolderListingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void resultScreenShowsTheFileAndViewPdfOpensThePreview() throws Exception {
        // The result screen takes a list of paths. With one file, its title is the parent folder's
        // name and its thumbnail is rendered from the file.
        File file = pdf(new File(root, "Merged PDF"), "merged.pdf", 3, 1_000_000L);
        Intent intent = new Intent(app, PDFThumbnailActivity.class)
                .putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, new ArrayList<>(Arrays.asList(file.getPath())));
        PDFThumbnailActivity result = Robolectric.buildActivity(PDFThumbnailActivity.class, intent).setup().get();
        idle();
        assertEquals("Merged PDF", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("merged.pdf", ((TextView) result.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("3 Pages", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
        assertNotNull(((android.widget.ImageView) result.findViewById(R.id.iv_preview)).getDrawable());

        // View PDF opens the preview. The first child of its pdfview holds one view per page, 3
        // here.
        result.findViewById(R.id.tv_viewpdf).performClick();
        Intent view = next();
        assertEquals(PreviewActivity.class.getName(), view.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, view).setup().get();
        idle();
        assertEquals("merged.pdf", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, preview.pagecount);
        assertEquals(3, ((LinearLayout) preview.pdfview.getChildAt(0)).getChildCount());
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void resultScreenShowsTheFileWhereDatesUseOtherDigits() throws Exception {
        File file = pdf(new File(root, "Merged PDF"), "merged.pdf", 3, 1_000_000L);
        Intent intent = new Intent(app, PDFThumbnailActivity.class)
                .putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, new ArrayList<>(Arrays.asList(file.getPath())));
        PDFThumbnailActivity result = Robolectric.buildActivity(PDFThumbnailActivity.class, intent).setup().get();
        idle();
        assertEquals("merged.pdf", ((TextView) result.findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("3 Pages", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void previewWithoutAPasswordExtraOpensAnUnprotectedFile() throws Exception {
        File file = pdf(new File(root, "Merged PDF"), "plain.pdf", 2, 1_000_000L);
        // With no EXTRA_PASSWORD at all, the preview must open the unprotected file without
        // creating its password dialog.
        Intent intent = new Intent(app, PreviewActivity.class).putExtra(AppUtils.EXTRA_FILE_PATH, file.getPath());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle();
        assertNull(preview.dialog);
        assertEquals(2, preview.pagecount);
    }

    @Test
    public void aDeniedPermissionOnTheResultScreenOffersARetry() throws Exception {
        File file = pdf(new File(root, "Merged PDF"), "merged.pdf", 1, 1_000_000L);
        Intent intent = new Intent(app, PDFThumbnailActivity.class)
                .putStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS, new ArrayList<>(Arrays.asList(file.getPath())));
        PDFThumbnailActivity result = Robolectric.buildActivity(PDFThumbnailActivity.class, intent).setup().get();
        idle();
        PdfThumbnailFragment fragment = (PdfThumbnailFragment) result.getSupportFragmentManager().getFragments().get(0);
        // Feeds a denied storage permission result straight to the fragment. It must respond by
        // showing or queuing its snackbar.
        fragment.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertTrue(fragment.snackbar.isShownOrQueued());
    }

    @Test
    public void aWrongPasswordKeepsThePreviewAskingForIt() throws Exception {
        File folder = new File(root, "Protected PDF");
        folder.mkdirs();
        File file = new File(folder, "locked.pdf");
        Document document = new Document(PageSize.A4);
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        // Owner and user password are both "secret", with 128-bit standard encryption and printing
        // allowed.
        writer.setEncryption("secret".getBytes(), "secret".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        document.open();
        document.add(new Paragraph("x"));
        document.close();
        // An empty EXTRA_PASSWORD for an encrypted file makes the preview ask for the password
        // during setup.
        Intent intent = new Intent(app, PreviewActivity.class).putExtra(AppUtils.EXTRA_FILE_PATH, file.getPath())
                .putExtra(AppUtils.EXTRA_PASSWORD, "");
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("wrong");
        // A wrong password keeps the dialog open and renders no page views.
        dialog.findViewById(R.id.tv_done).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(0, ((LinearLayout) preview.pdfview.getChildAt(0)).getChildCount());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("secret");
        // The right password closes the dialog and renders the single page.
        dialog.findViewById(R.id.tv_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, ((LinearLayout) preview.pdfview.getChildAt(0)).getChildCount());
    }
}
