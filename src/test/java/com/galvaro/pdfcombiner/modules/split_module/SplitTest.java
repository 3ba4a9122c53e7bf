/*
 * Robolectric tests for the split screen. setUp writes a five-page PDF whose widths encode page
 * numbers and opens NewSplitActivity on it; each test picks a mode, types into the range fields
 * and taps Done. done waits for the result screen to be started, checks that every output sits in
 * a subfolder of the split directory, and turns each file into its list of source pages. The
 * remaining tests check range parsing, the help popups, and that unusable input starts nothing.
 */
package com.galvaro.pdfcombiner.modules.split_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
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

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pdf.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SplitTest {

    /**
     * A new temp file per test, kept so tests can refer to the source file.
     */
    File input;
    NewSplitActivity activity;

    /** A 5-page PDF whose page i is 100 + i points wide, so each output page tells where it came from. */
    @Before
    public void setUp() throws Exception {
        input = File.createTempFile("five", ".pdf");
        Document document = new Document(new Rectangle(101, 300));
        // No encryption here, so the outputs are read without a password.
        PdfWriter.getInstance(document, new FileOutputStream(input));
        document.open();
        for (int i = 1; i <= 5; i++) {
            if (i > 1) {
                document.setPageSize(new Rectangle(100 + i, 300));
                document.newPage();
            }
            document.add(new Paragraph("Page " + i));
        }
        document.close();
        // EXTRA_HAS_PASSWORD false tells the screen that the input is unprotected.
        Intent intent = new Intent().putExtra(AppUtils.EXTRA_FILE_PATH, input.getAbsolutePath())
                .putExtra(AppUtils.EXTRA_PASSWORD, "").putExtra(AppUtils.EXTRA_HAS_PASSWORD, false);
        activity = Robolectric.buildActivity(NewSplitActivity.class, intent).setup().get();
    }

    /**
     * setText runs any TextWatcher the screen has attached, just as typing would.
     */
    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps Done and returns each written file's pages as their source page numbers. */
    List<List<Integer>> done() throws Exception {
        activity.findViewById(R.id.done).performClick();
        Intent next = null;
        // Files are written after the tap returns, so the started intent is polled for up to about
        // 5 seconds, draining the main looper each round.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // If nothing was started, next is null and this line throws NullPointerException, failing
        // the test.
        assertEquals(PDFThumbnailActivity.class.getName(), next.getComponent().getClassName());
        List<List<Integer>> files = new ArrayList<>();
        for (String path : next.getStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS)) {
            // Each output must lie in a folder inside mainDirectory/splitPDFDirectory under
            // external storage, so its grandparent is the split directory.
            assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.mainDirectory) + "/"
                    + activity.getString(R.string.splitPDFDirectory)), new File(path).getParentFile().getParentFile());
            PdfReader reader = new PdfReader(path);
            List<Integer> pages = new ArrayList<>();
            // Width minus 100 gives the source page number, so 103 means page 3.
            for (int p = 1; p <= reader.getNumberOfPages(); p++) pages.add((int) reader.getPageSize(p).getWidth() - 100);
            reader.close();
            files.add(pages);
        }
        return files;
    }

    @Test
    public void fixedRangeEveryTwoPages() throws Exception {
        activity.findViewById(R.id.view_fixrange).performClick();
        // Chunks of 2 over five pages give 1-2, 3-4 and a shorter last chunk holding only page 5.
        type(R.id.et_fixrange, "2");
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5)), done());
    }

    @Test
    public void customRanges() throws Exception {
        // No mode view is tapped, so custom ranges are the mode the screen starts in.
        type(R.id.et_customrange, "1-2,4-5");
        activity.findViewById(R.id.tv_custompreview).performClick();
        // customAdapter appears only after work on the main looper has run, so it is polled in the
        // same way as the intent in done.
        for (int i = 0; i < 500 && activity.customAdapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One preview item per range: 1-2 and 4-5.
        assertEquals(2, activity.customAdapter.getItemCount());
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(4, 5)), done());
    }

    @Test
    public void mergedRanges() throws Exception {
        type(R.id.et_customrange, "1-2,4-5");
        // ll_mergeall puts the ranges into one file, keeping their order and leaving out page 3.
        activity.findViewById(R.id.ll_mergeall).performClick();
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 4, 5)), done());
    }

    @Test
    public void individualPages() throws Exception {
        // In pages mode each listed number becomes a file of its own.
        activity.findViewById(R.id.tv_mode_pages).performClick();
        type(R.id.et_customrange, "1,3");
        assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList(3)), done());
    }

    @Test
    public void hintsShow() {
        activity.findViewById(R.id.iv_customhelp).performClick();
        // The help icon shows a popup whose content view is the hint TextView.
        TextView hint = (TextView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(activity.getString(R.string.custom_string), hint.getText().toString());
        // Fixed mode is selected first so that its own help icon is the one tapped.
        activity.findViewById(R.id.view_fixrange).performClick();
        activity.findViewById(R.id.iv_fixhelp).performClick();
        hint = (TextView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(activity.getString(R.string.fix_string), hint.getText().toString());
    }

    @Test
    public void rangeParsing() {
        // Spaces around numbers and commas are tolerated, and the 2 after the 5 is kept as typed
        // rather than sorted or deduplicated.
        type(R.id.et_customrange, " 1-3, 5 ,2");
        // Three ranges come back: 1-3, 5 and 2.
        assertEquals(3, activity.parseRanges(true).size());
        // selectedPages expands each range into page numbers: 1-3 gives 1, 2 and 3, then 5, then 2
        // again.
        assertEquals(Arrays.asList(1L, 2L, 3L, 5L, 2L), activity.selectedPages);
    }

    @Test
    public void unusableInputWritesNothing() {
        // Each input must be refused: empty, page 0, page 6 past the end, a reversed range, a
        // three-part range, a non-number, an empty item, and a range running past the last page.
        for (String text : new String[]{"", "0", "6", "3-1", "1-2-3", "a", "1,,2", "4-6"}) {
            type(R.id.et_customrange, text);
            // Reset so that the count covers only this tap on Done.
            ShadowToast.reset();
            activity.findViewById(R.id.done).performClick();
            // Exactly one toast per refusal; the input text labels the assertion if it fails.
            assertEquals(text, 1, ShadowToast.shownToastCount());
            // No split job may be queued.
            assertEquals(0, activity.splitJobs.size());
        }
        activity.findViewById(R.id.view_fixrange).performClick();
        // Refused fixed sizes: empty, zero, 5 (a chunk covering the whole file) and a non-number.
        for (String text : new String[]{"", "0", "5", "x"}) {
            type(R.id.et_fixrange, text);
            activity.findViewById(R.id.done).performClick();
            assertEquals(0, activity.splitJobs.size());
        }
        // Draining the looper runs anything that was posted, so a late start would be caught by
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
