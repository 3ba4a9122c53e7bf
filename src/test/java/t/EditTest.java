/*
 * Tests the edit screen against a real two-page A4 PDF, rewritten in the app's files folder before
 * each test. Helpers open the screen with the extras the chooser sends, replay touch gestures
 * scaled to the document view, run a search, and save through the confirm dialog. annotations then
 * reads the saved file back to check which annotation types a page holds. Mode buttons are clicked
 * through the activity's fields, and the main looper is idled after gestures and saves so
 * rendering and writing finish before the assertions.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdfdemo.SearchTaskResult;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Edit PDF: search, highlight, ink, erase and save on a two-page PDF whose second page holds "needle". */
@RunWith(RobolectricTestRunner.class)
public class EditTest {
    /**
     * The file under edit. A test may rename or encrypt it before opening the screen, and saving
     * writes back to this same path.
     */
    private File pdf;

    @Before
    public void makePdf() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.pdf");
        Document d = new Document(PageSize.A4);
        PdfWriter.getInstance(d, new FileOutputStream(pdf));
        d.open();
        d.add(new Paragraph("First page text"));
        d.newPage();
        d.add(new Paragraph("Second page has the needle word"));
        d.close();
    }

    private EditPDFActivity open() {
        return open("");
    }

    private EditPDFActivity open(String password) {
        // The data is Uri.parse of the raw path, as the chooser sends it. is_encrypted is true
        // exactly when a non-empty password is given.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditPDFActivity.class).setData(Uri.parse(pdf.getAbsolutePath()))
                .putExtra("path", pdf.getAbsolutePath()).putExtra("password", password).putExtra("is_encrypted", !password.isEmpty())
                .putExtra("category_clicked", pdf.getName()).putExtra("click_position", 0);
        EditPDFActivity a = Robolectric.buildActivity(EditPDFActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Each point is a fraction of the view's width and height, so {0.5f, 0.5f} is the centre
     * whatever the view size. The first point is ACTION_DOWN, the last ACTION_UP, and any between
     * ACTION_MOVE, each 1 ms apart. Two points therefore make a tap: DOWN then UP.
     */
    private void touch(View v, float[]... points) {
        long t = SystemClock.uptimeMillis();
        for (int k = 0; k < points.length; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + k, action, points[k][0] * v.getWidth(), points[k][1] * v.getHeight(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(EditPDFActivity a, String text) {
        a.searchButton.performClick();
        a.searchText.setText(text);
        // The idle lets the search result and the jump to its page land before assertions.
        a.searchForwardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void saveWithConfirm(EditPDFActivity a) {
        a.doneButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens without a password, so this overload only works on unencrypted files.
     */
    private List<String> annotations(int page) throws Exception {
        return annotations(page, new PdfReader(pdf.getAbsolutePath()));
    }

    private List<String> annotations(int page, PdfReader reader) {
        List<String> types = new ArrayList<>();
        // PdfReader pages are 1-based. A page with no /Annots array yields an empty list, and
        // subtype names keep their leading slash, e.g. "/Ink".
        PdfArray annots = reader.getPageN(page).getAsArray(PdfName.ANNOTS);
        for (int i = 0; annots != null && i < annots.size(); i++)
            types.add(annots.getAsDict(i).getAsName(PdfName.SUBTYPE).toString());
        return types;
    }

    @Test
    public void opensAndSearchFindsTheWordOnItsPage() {
        EditPDFActivity a = open();
        assertEquals("2 Pages", a.pageCountView.getText().toString());
        assertEquals("1 / 2", a.pageNumberView.getText().toString());
        search(a, "needle");
        // Result page numbers are 0-based, so the hit on the second page is 1, and the page label
        // reads "2 / 2".
        assertEquals(1, SearchTaskResult.get().pageNumber);
        assertEquals(1, a.mDocView.getDisplayedViewIndex());
        assertEquals("2 / 2", a.pageNumberView.getText().toString());
    }

    @Test
    public void highlightAndInkAreSavedIntoTheFile() throws Exception {
        EditPDFActivity a = open();
        a.highlightContainer.performClick();
        // The highlight is dragged corner to corner over the first page and applied before the ink
        // stroke is drawn. That order is why the saved page lists Highlight before Ink.
        touch(a.mDocView, new float[]{0, 0}, new float[]{0.5f, 0.5f}, new float[]{1, 1});
        a.applyChangesButton.performClick();
        a.brushContainer.performClick();
        touch(a.mDocView, new float[]{0.4f, 0.6f}, new float[]{0.5f, 0.7f}, new float[]{0.6f, 0.8f});
        a.brushContainer.performClick();
        saveWithConfirm(a);

        assertEquals(List.of("/Highlight", "/Ink"), annotations(1));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(PDFThumbnailActivity.class.getName(), result.getComponent().getClassName());
        // Saving overwrites the source in place, then opens the result screen with that same path
        // and finishes.
        assertEquals(List.of(pdf.getAbsolutePath()), result.getStringArrayListExtra("file_paths"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void eraserRemovesTheTappedAnnotation() throws Exception {
        PdfReader r = new PdfReader(pdf.getAbsolutePath());
        File annotated = new File(pdf.getParentFile(), "annotated.pdf");
        PdfStamper s = new PdfStamper(r, new FileOutputStream(annotated));
        // The ink box, 100..495 by 200..640, covers the middle of the A4 page (595 by 842 points,
        // centre near 297,421). The highlight strip at y 780..800 sits near the top, since PDF y
        // grows upward. The centre tap should therefore erase only the ink.
        s.addAnnotation(PdfAnnotation.createInk(s.getWriter(), new Rectangle(100, 200, 495, 640), null,
                new float[][]{{100, 200, 495, 640}}), 1);
        s.addAnnotation(PdfAnnotation.createMarkup(s.getWriter(), new Rectangle(36, 780, 120, 800), null,
                PdfAnnotation.MARKUP_HIGHLIGHT, new float[]{36, 800, 120, 800, 36, 780, 120, 780}), 1);
        s.close();
        // Replaces the source with the annotated copy, so the screen opens it under the usual
        // name.
        assertTrue(annotated.renameTo(pdf));

        EditPDFActivity a = open();
        a.eraserContainer.performClick();
        touch(a.mDocView, new float[]{0.5f, 0.5f}, new float[]{0.5f, 0.5f});
        a.applyChangesButton.performClick();
        saveWithConfirm(a);
        assertEquals(List.of("/Highlight"), annotations(1));
    }

    @Test
    public void aProtectedFileKeepsItsPasswordWhenSaved() throws Exception {
        File locked = new File(pdf.getParentFile(), "locked.pdf");
        PdfStamper s = new PdfStamper(new PdfReader(pdf.getAbsolutePath()), new FileOutputStream(locked));
        // Same user and owner password, AES-128, printing allowed.
        s.setEncryption("pw12".getBytes(), "pw12".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        s.close();
        assertTrue(locked.renameTo(pdf));

        EditPDFActivity a = open("pw12");
        a.highlightContainer.performClick();
        touch(a.mDocView, new float[]{0, 0}, new float[]{0.5f, 0.5f}, new float[]{1, 1});
        a.applyChangesButton.performClick();
        saveWithConfirm(a);

        // After saving, the file must still need pw12. It opens with the password and holds the
        // new highlight, while opening without one throws BadPasswordException.
        assertEquals(List.of("/Highlight"), annotations(1, new PdfReader(pdf.getAbsolutePath(), "pw12".getBytes())));
        try {
            new PdfReader(pdf.getAbsolutePath());
            throw new AssertionError("opened without its password");
        } catch (BadPasswordException expected) {
        }
    }

    @Test
    public void backWithChangesAsksBeforeDiscarding() throws Exception {
        EditPDFActivity a = open();
        a.highlightContainer.performClick();
        touch(a.mDocView, new float[]{0, 0}, new float[]{1, 1}, new float[]{1, 1});
        a.applyChangesButton.performClick();
        // Back with an applied but unsaved highlight must show a confirm dialog instead of
        // finishing. Confirming finishes the screen and leaves the file without annotations.
        a.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(a.isFinishing());
        ask.findViewById(R.id.tv_yes).performClick();
        assertTrue(a.isFinishing());
        assertEquals(List.of(), annotations(1));
    }

    @Test
    public void aFileWithAHashInItsNameOpens() {
        // Uri.parse treats the text after '#' as a fragment, so the intent data's path alone stops
        // at "notes ". The screen must still open with both pages.
        File named = new File(pdf.getParentFile(), "notes #2.pdf");
        assertTrue(pdf.renameTo(named));
        pdf = named;
        EditPDFActivity a = open();
        assertFalse(a.isFinishing());
        assertEquals("2 Pages", a.pageCountView.getText().toString());
    }

    @Test
    public void searchForAMissingWordHasNoHit() {
        EditPDFActivity a = open();
        search(a, "absent");
        // A miss leaves no stored result, keeps page index 0 and shows a toast.
        assertNull(SearchTaskResult.get());
        assertEquals(0, a.mDocView.getDisplayedViewIndex());
        assertEquals("Text not found", ShadowToast.getTextOfLatestToast());
    }
}
