/*
 * Drives the merge screen under Robolectric and checks the file it writes. Each test builds PDFs
 * whose pages all share one width, answers the activity's document-picker request with them, and
 * may reorder, untick or rename them. It then saves and reads the output back, so a widths string
 * such as "300,300,400,400,400" shows both the order and the page count of each input. setUp must
 * finish waiting for allFilesAdapter before pick; pick comes before combine, and result polls for
 * the screen that combine starts. The tests also read the static NewMergePDFActivity.selectedFiles
 * and tvCount directly.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.pdf.PageHolder;
import model.PdfFileItem;

@RunWith(RobolectricTestRunner.class)
public class MergeTest {
    /**
     * Built anew by setUp before every test, so each test starts from a freshly set-up merge
     * screen.
     */
    NewMergePDFActivity activity;

    @Before
    public void setUp() throws Exception {
        // Gives the shadowed environment an external storage directory; the expected output paths
        // below are built from Environment.getExternalStorageDirectory().
        ShadowEnvironment.addExternalDir("sdcard");
        Intent intent = new Intent().putExtra("category_clicked", "Merge PDF").putExtra("click_position", 0);
        activity = Robolectric.buildActivity(NewMergePDFActivity.class, intent).setup().get();
        // The adapter may be assigned after setup() returns, so this polls until it exists before
        // any test touches the lists.
        await(() -> activity.allFilesAdapter != null);
    }

    /** A PDF of the given number of pages, all width x 500 points; password-protected when one is given. */
    static File pdf(int pages, int width, String password) throws Exception {
        // The width goes into the file name prefix, which is how the drag test finds the moved
        // file with contains("in400").
        File file = File.createTempFile("in" + width, ".pdf");
        Document document = new Document(new Rectangle(width, 500));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            // The same bytes serve as both user and owner password, with AES-128 and only printing
            // allowed, so opening the file needs the password.
            writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        for (int i = 1; i <= pages; i++) {
            // A new page is started only before pages 2 and up, so exactly pages pages come out;
            // pages = 3 gives pages reading "page 1" to "page 3".
            if (i > 1) document.newPage();
            document.add(new Paragraph("page " + i));
        }
        document.close();
        return file;
    }

    /**
     * Each round runs everything queued on the main looper, then tests the condition, then sleeps
     * 20 ms so work on other threads can progress. After 300 rounds, about six seconds of sleep,
     * it fails the test instead of hanging.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Taps "+" and answers the system picker with the files, as file:// Uris. */
    void pick(File... files) {
        // Tapping add must start a picker request; the intent is fetched so the answer can be
        // matched to it.
        activity.add.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // The first Uri creates the ClipData and the rest are appended, so files must not be empty
        // or files[0] throws.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // Runs the posted handling of the result. The loop after it pops every other started
        // activity, so result() later sees only the result screen's intent.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** Combine, type the name, Done. */
    void combine(String name) {
        // Opens the save dialog; the name must be set before Done is clicked, since Done reads it.
        activity.combineLayout.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText(name);
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
    }

    /** The result screen's intent once the merge is written. */
    Intent result() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled; getNextStartedActivity
        // removes each intent it returns, so a found one cannot be fetched twice.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Joins the integer width of every page, counting pages from 1, with commas; a 2-page 300 file
     * followed by a 3-page 400 file gives "300,300,400,400,400".
     */
    static String widths(String path) throws Exception {
        PdfReader reader = new PdfReader(path);
        StringBuilder widths = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            widths.append(p > 1 ? "," : "").append((int) reader.getPageSize(p).getWidth());
        }
        reader.close();
        return widths.toString();
    }

    @Test
    public void mergesPickedFilesInListOrderAndOpensTheResult() throws Exception {
        // The inputs have 2 and 3 pages, so the merged file must have five pages in picked order.
        pick(pdf(2, 300, null), pdf(3, 400, null));
        assertEquals("2 File(s) selected", NewMergePDFActivity.tvCount.getText().toString());

        // nanoTime keeps the name unique, so an output left from an earlier run cannot trigger the
        // existing-name refusal.
        String name = "joined" + System.nanoTime();
        combine(name);
        Intent intent = result();

        assertEquals(PDFThumbnailActivity.class.getName(), intent.getComponent().getClassName());
        String out = intent.getStringArrayListExtra("file_paths").get(0);
        // The output is expected under "PDF Combiner/Merged PDF" in external storage, with ".pdf"
        // appended to the typed name.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PDF Combiner/Merged PDF/" + name + ".pdf").getPath(), out);
        assertEquals("300,300,400,400,400", widths(out));
        // After opening the result screen, the merge screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDragReordersTheSelectionAndTheMerge() throws Exception {
        pick(pdf(2, 300, null), pdf(1, 400, null));
        activity.selectionView.performClick();
        RecyclerView list = activity.mergeListView;
        // Lays the list out at 600x800 by hand so its rows have view holders that
        // findViewHolderForAdapterPosition can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);

        // Calls PageHolder.onMove directly, moving row 1 (the one-page 400 file) onto row 0,
        // instead of playing a drag gesture; the merge then yields "400,300,300".
        new PageHolder(activity).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        assertTrue(NewMergePDFActivity.selectedFiles.get(0).path.contains("in400"));

        combine("dragged" + System.nanoTime());
        assertEquals("400,300,300", widths(result().getStringArrayListExtra("file_paths").get(0)));
    }

    @Test
    public void untickingAPickedFileInTheListTakesItOut() throws Exception {
        // Only gamma is picked, and the three widths are distinct, so the output shows which files
        // stayed selected.
        File alpha = pdf(1, 300, null), beta = pdf(1, 350, null), gamma = pdf(2, 400, null);
        pick(gamma);
        ArrayList<PdfFileItem> listed = new ArrayList<>();
        for (File file : new File[]{alpha, beta, gamma}) {
            PdfFileItem item = new PdfFileItem();
            item.setPath(file.getPath());
            listed.add(item);
        }
        // Replaces the all-files list so that rows 0 to 2 are alpha, beta and gamma in that order.
        activity.allFilesAdapter.replaceItems(listed);
        RecyclerView list = activity.pdfListView;
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        // Each click on R.id.Ly toggles its row: alpha and beta become ticked and the already
        // picked gamma is unticked. That leaves two files, whose merge gives "300,350".
        for (int row = 0; row < 3; row++) list.getChildAt(row).findViewById(R.id.Ly).performClick();
        assertEquals("2 File(s) selected", NewMergePDFActivity.tvCount.getText().toString());

        combine("unticked" + System.nanoTime());
        assertEquals("300,350", widths(result().getStringArrayListExtra("file_paths").get(0)));
    }

    @Test
    public void anEmptyOrExistingNameIsRefused() throws Exception {
        pick(pdf(1, 300, null), pdf(1, 400, null));
        // An empty name is refused with a toast before any file is written.
        combine("");
        assertEquals("Please Enter File Name", ShadowToast.getTextOfLatestToast());

        File existing = new File(Environment.getExternalStorageDirectory(), "PDF Combiner/Merged PDF/taken.pdf");
        existing.getParentFile().mkdirs();
        // Creates an empty taken.pdf so the second attempt hits a name that exists.
        existing.createNewFile();
        // Closes the dialog left open by the refused attempt before combine opens the save dialog
        // again.
        activity.saveDialog.dismiss();
        combine("taken");
        assertEquals("File already exist", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // A refused name starts no result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The existing file stays empty, so it was not overwritten.
        assertEquals(0, existing.length());
    }

    @Test
    public void aCloudFileThatCannotBeFetchedIsReportedNotSelected() {
        // A content Uri with no file behind it; the stream registered for it throws on its first
        // read, as a fetch that fails would.
        Uri uri = Uri.parse("content://com.google.android.apps.docs.storage/document/acc%3D1%3Bdoc%3D7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("offline");
            }
        });
        activity.add.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The Uri arrives through setData instead of ClipData, the form a single-item picker
        // result takes.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to open this file", ShadowToast.getTextOfLatestToast());
        // After the failed read, nothing may enter the selection.
        assertTrue(NewMergePDFActivity.selectedFiles.isEmpty());
    }

    @Test
    public void aProtectedFileIsNotSelected() throws Exception {
        // The encrypted file is refused with a toast; nothing is selected and the selection view
        // is not made visible.
        pick(pdf(1, 300, "secret"));
        assertEquals("Selected item is encrypted!", ShadowToast.getTextOfLatestToast());
        assertTrue(NewMergePDFActivity.selectedFiles.isEmpty());
        assertFalse(activity.selectionView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMergeThatCannotWriteItsFileSaysSoAndOpensNoResult() throws Exception {
        pick(pdf(1, 300, null), pdf(1, 400, null));
        // A file stands where the merge folder goes, so the merged file can't be created.
        File blocked = new File(Environment.getExternalStorageDirectory(), "PDF Combiner/Merged PDF");
        // Creates the parents of the merge folder path so that createNewFile can place a plain
        // file there.
        blocked.getParentFile().mkdirs();
        blocked.createNewFile();
        combine("lost" + System.nanoTime());
        // The failure is reported after the merge runs, so the toast is polled for rather than
        // read at once.
        await(() -> "Combining PDF failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed merge starts no result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
