/*
 * Robolectric tests that drive the remove-pages screen through its views. Each run writes a real
 * five-page PDF, launches the activity on it, taps grid cells and Done, then reopens the written
 * file with PdfReader. Page widths encode source page numbers, so pagesOf returns the kept pages
 * in order. setUp opens an unprotected file, and a test may call open again to replace activity
 * with a screen on an encrypted file. Background work is awaited by repeatedly sleeping briefly
 * and draining the main looper.
 */
package com.galvaro.pdfcombiner.modules.remvpage_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galvaro.pdfcombiner.R;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pdf.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class RemovePagesTest {

    /**
     * Replaced by each call to open, so the helpers always act on the screen opened most recently.
     */
    RemovePagesActivity activity;

    /** Opens the screen on a 5-page PDF whose page i is 100 + i points wide, and waits for the thumbnails. */
    @Before
    public void setUp() throws Exception {
        open("");
    }

    /** Opens the screen on the 5-page PDF, protected with password unless it is empty, as the chooser hands it on. */
    void open(String password) throws Exception {
        // A fresh temp file is made per call, so reopening within a test does not overwrite the
        // earlier input.
        File input = File.createTempFile("five", ".pdf");
        // Page 1 is 101 points wide; a size set with setPageSize takes effect at the next newPage,
        // so page i ends up 100 + i wide.
        Document document = new Document(new Rectangle(101, 300));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(input));
        // The same string is used as user and owner password, so that one string both opens the
        // file and unlocks it.
        if (!password.isEmpty()) writer.setEncryption(password.getBytes(), password.getBytes(), 0, PdfWriter.ENCRYPTION_AES_128);
        document.open();
        for (int i = 1; i <= 5; i++) {
            // Page 1 already has its size from the constructor, so only later pages need
            // setPageSize and newPage.
            if (i > 1) {
                document.setPageSize(new Rectangle(100 + i, 300));
                document.newPage();
            }
            document.add(new Paragraph("Page " + i));
        }
        document.close();
        // EXTRA_HAS_PASSWORD is true exactly when a non-empty password was given.
        Intent intent = new Intent().putExtra(AppUtils.EXTRA_FILE_PATH, input.getAbsolutePath())
                .putExtra(AppUtils.EXTRA_PASSWORD, password).putExtra(AppUtils.EXTRA_HAS_PASSWORD, !password.isEmpty());
        // setup takes the activity through create, start and resume before the test continues.
        activity = Robolectric.buildActivity(RemovePagesActivity.class, intent).setup().get();
        // Polling up to 500 rounds of about 10 ms gives the screen roughly 5 seconds to set
        // pageAdapter; the loop stops as soon as it is set.
        for (int i = 0; i < 500 && activity.pageAdapter == null; i++) idle();
    }

    void idle() throws InterruptedException {
        // The short sleep lets background threads post their results before the main looper is
        // drained.
        Thread.sleep(10);
        // Queued main-thread tasks run only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tapPages(int... pages) {
        // Pages are counted from 1 in the tests, while grid positions and ids count from 0, so
        // page 2 clicks position 1.
        for (int page : pages) activity.pageGrid.performItemClick(null, page - 1, page - 1);
    }

    /** Taps Done, keeps the default name, and returns the started result screen's intent. */
    Intent save() throws Exception {
        activity.doneButton.performClick();
        // The latest dialog is the naming dialog that Done has just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        Intent next = null;
        // The output is written in the background, so the started intent is polled for up to about
        // 5 seconds; null is returned if nothing started.
        for (int i = 0; i < 500 && next == null; i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    List<Integer> pagesOf(Intent result, String password) throws Exception {
        // Only the first output path is checked, opened with the given password.
        PdfReader reader = new PdfReader(result.getStringArrayListExtra(AppUtils.EXTRA_FILE_PATHS).get(0), password.getBytes());
        List<Integer> pages = new ArrayList<>();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            // Width minus 100 recovers the source page: a kept page 103 points wide came from page
            // 3.
            pages.add((int) reader.getPageSize(p).getWidth() - 100);
            // The text check confirms the content moved with its page size; whitespace is
            // collapsed because extraction may add line breaks.
            assertEquals("Page " + pages.get(p - 1), new PdfTextExtractor(reader).getTextFromPage(p).replaceAll("\\s+", " ").trim());
        }
        reader.close();
        return pages;
    }

    @Test
    public void removesPagesTwoAndFour() throws Exception {
        // Pages 2 and 4 are marked, so 1, 3 and 5 must remain, in that order.
        tapPages(2, 4);
        assertEquals(Arrays.asList(1, 3, 5), pagesOf(save(), ""));
    }

    @Test
    public void tappingAgainUnmarksAPage() {
        // Tapping page 1 twice unmarks it, leaving only page 2 in removeList.
        tapPages(1, 2, 1);
        assertEquals(Arrays.asList(2), activity.removeList);
        // Unmarking page 2 empties the selection, so Done must refuse with a toast.
        tapPages(2);
        activity.doneButton.performClick();
        assertEquals("Select pages to remove", ShadowToast.getTextOfLatestToast());
        // Marking all five pages is the other refused case.
        tapPages(1, 2, 3, 4, 5);
        activity.doneButton.performClick();
        assertEquals("Cannot remove all pages", ShadowToast.getTextOfLatestToast());
        // Neither refusal may start the result screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    void submitPassword(String password, String confirm) {
        // Expects the password dialog to be the dialog shown most recently.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText(confirm);
        dialog.findViewById(R.id.tv_done).performClick();
    }

    @Test
    public void optionalPassword() throws Exception {
        // Turning the switch on is what brings up the password dialog.
        activity.passwordSwitch.setChecked(true);
        // A confirmation that does not match must not set a password.
        submitPassword("abcd", "abce");
        assertFalse(activity.isPasswordSet);
        // Cancelling the dialog has to turn the switch back off.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(activity.passwordSwitch.isChecked());

        // Matching entries set the password and leave the switch on.
        activity.passwordSwitch.setChecked(true);
        submitPassword("abcd", "abcd");
        assertTrue(activity.isPasswordSet && activity.passwordSwitch.isChecked());
        // Removing page 5 leaves pages 1 to 4.
        tapPages(5);
        Intent result = save();
        // The result screen is handed the password so it can open the protected output.
        assertEquals("abcd", result.getStringExtra(AppUtils.EXTRA_PASSWORD));
        assertEquals(Arrays.asList(1, 2, 3, 4), pagesOf(result, "abcd"));
        // The output must really be encrypted, not merely tagged with the password.
        assertNeedsPassword(result);
    }

    void assertNeedsPassword(Intent result) throws Exception {
        try {
            // PdfReader throws BadPasswordException when an encrypted file is opened with the
            // wrong password; if the read succeeds, the next line fails the test.
            pagesOf(result, "");
            throw new AssertionError("opened without its password");
        } catch (BadPasswordException expected) {
        }
    }

    @Test
    public void protectedInputKeepsItsPassword() throws Exception {
        // Replaces the unprotected screen from setUp with one opened on a file encrypted with
        // secret.
        open("secret");
        tapPages(1);
        Intent result = save();
        // The input's password carries over to the output without the switch being used.
        assertEquals("secret", result.getStringExtra(AppUtils.EXTRA_PASSWORD));
        assertEquals(Arrays.asList(2, 3, 4, 5), pagesOf(result, "secret"));
        assertNeedsPassword(result);
    }
}
