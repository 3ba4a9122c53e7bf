/*
 * Drives the PDF chooser and the add-password screen under Robolectric, using real PDFs written to
 * emulated external storage. Each test builds its input with pdf, then opens the chooser through
 * chooseFirst or opens AddPasswordActivity directly, and clicks through its dialogs. It then
 * inspects the intent the screen started, the latest toast, or the written file. Background tasks
 * run inline and the main looper is idled after clicks, so assertions see finished work.
 * getNextStartedActivity removes the intent it returns, so each started intent can be checked only
 * once.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.modules.addpass_module.AddPasswordActivity;
import com.galvaro.pdfcombiner.modules.edit_module.EditPDFActivity;
import com.galvaro.pdfcombiner.modules.listing_module.EncryptFilesListing;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ChooserPasswordTest {

    /**
     * Toast text the chooser shows in two cases: when a protected file is refused outright, and
     * when a wrong password is entered.
     */
    static final String PROTECTED = "This file is protected !";

    @Before
    public void setUp() {
        // Registers an emulated external storage folder, so
        // Environment.getExternalStorageDirectory resolves to a writable place for pdf.
        ShadowEnvironment.addExternalDir("sdcard");
        // Runs AsyncTask work on the calling thread, so the listing scan and the encryption job
        // finish within the click or idle that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static File pdf(String name, String password) throws Exception {
        // The chooser tests expect to find files in Download. Each test writes a single PDF, so
        // the chooser's first row is always that file.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        // A null password leaves the file unencrypted. Otherwise the same string becomes both user
        // and owner password with AES-128, so only that password opens the file.
        if (password != null) {
            writer.setEncryption(password.getBytes(), password.getBytes(), 0, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        document.add(new Paragraph("page"));
        document.close();
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the chooser as the given home tile and taps its first row. */
    static EncryptFilesListing chooseFirst(int tile) {
        // click_position picks the home tile. The assertions show that 1 starts NewSplitActivity,
        // 9 starts EditPDFActivity, and 2 refuses protected files.
        Intent intent = new Intent().putExtra("category_clicked", "Tool").putExtra("click_position", tile);
        EncryptFilesListing listing = Robolectric.buildActivity(EncryptFilesListing.class, intent).setup().get();
        // This idle lets the file list load before its rows are read. The second idle lets the row
        // click's work, including any toast or dialog, complete.
        idle();
        RecyclerView list = listing.findViewById(R.id.recyclerView);
        // Only laid-out rows are children, so getChildAt(0) returns null and the click throws if
        // the scan found no PDF.
        list.getChildAt(0).findViewById(R.id.Ly).performClick();
        idle();
        return listing;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void choosingAPdfStartsTheTileToolWithItsExtras() throws Exception {
        File file = pdf("plain.pdf", null);
        Intent started = shadowOf(chooseFirst(1)).getNextStartedActivity();
        assertEquals(NewSplitActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), started.getStringExtra("path"));
        // An unprotected file is passed with an empty password, not a missing one. The default of
        // true given here means a false result must come from the extra itself.
        assertEquals("", started.getStringExtra("password"));
        assertFalse(started.getBooleanExtra("is_encrypted", true));
        assertEquals("Tool", started.getStringExtra("category_clicked"));
        assertEquals(1, started.getIntExtra("click_position", 0));
    }

    @Test
    public void editGetsTheFileAsThePathItSavesTo() throws Exception {
        File file = pdf("edit.pdf", null);
        Intent started = shadowOf(chooseFirst(9)).getNextStartedActivity();
        assertEquals(EditPDFActivity.class.getName(), started.getComponent().getClassName());
        // The edit screen gets the plain absolute path as its intent data, not a content or file
        // URI.
        assertEquals(file.getAbsolutePath(), started.getData().toString());
    }

    @Test
    public void addPasswordWritesACopyOpenedOnlyWithThePassword() throws Exception {
        File file = pdf("plain.pdf", null);
        Intent intent = new Intent().putExtra("path", file.getAbsolutePath());
        AddPasswordActivity activity = Robolectric.buildActivity(AddPasswordActivity.class, intent).setup().get();
        type(activity, R.id.et_password, "s3cret");
        type(activity, R.id.et_confirm_password, "s3cret");
        // Matching passwords of valid length open the save dialog, where the output name is typed
        // without an extension.
        activity.findViewById(R.id.done).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_filename)).setText("locked");
        save.findViewById(R.id.tv_done).performClick();
        idle();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFThumbnailActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("s3cret", result.getStringExtra("password"));
        String out = result.getStringArrayListExtra("file_paths").get(0);
        // The copy is written as the typed name plus .pdf inside a Protected PDF folder.
        assertTrue(out.endsWith("/Protected PDF/locked.pdf"));
        // Opening with the password must succeed and still report encryption, with the one page
        // and its text intact.
        PdfReader reader = new PdfReader(out, "s3cret".getBytes());
        assertTrue(reader.isEncrypted());
        assertEquals(1, reader.getNumberOfPages());
        assertEquals("page", new PdfTextExtractor(reader).getTextFromPage(1).trim());
        // Opening without the password has to throw an IOException; reaching the next line fails
        // the test.
        try {
            new PdfReader(out);
            throw new AssertionError("opened without the password");
        } catch (IOException expected) {
        }
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedNotOpened() throws Exception {
        Intent intent = new Intent().putExtra("path", pdf("plain.pdf", null).getAbsolutePath());
        AddPasswordActivity activity = Robolectric.buildActivity(AddPasswordActivity.class, intent).setup().get();
        type(activity, R.id.et_password, "s3cret");
        type(activity, R.id.et_confirm_password, "s3cret");
        activity.findViewById(R.id.done).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.et_filename)).setText("no folder/locked");
        // The name typed above contains a slash, which puts the output in a subfolder that was
        // never created, so writing fails. The screen must toast and start nothing.
        save.findViewById(R.id.tv_done).performClick();
        idle();
        assertEquals("Unable to add password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shortOrMismatchedPasswordsAreRefused() throws Exception {
        Intent intent = new Intent().putExtra("path", pdf("plain.pdf", null).getAbsolutePath());
        AddPasswordActivity activity = Robolectric.buildActivity(AddPasswordActivity.class, intent).setup().get();
        // "abc" has 3 characters, below the minimum of 4, so the first click is refused by the
        // length check.
        type(activity, R.id.et_password, "abc");
        type(activity, R.id.et_confirm_password, "abc");
        activity.findViewById(R.id.done).performClick();
        assertEquals("Password should be of minimum 4 characters ", ShadowToast.getTextOfLatestToast());
        // Both entries now have 4 characters but differ in the last one, so the length check
        // passes and the mismatch check refuses them.
        type(activity, R.id.et_confirm_password, "abcd");
        type(activity, R.id.et_password, "abce");
        activity.findViewById(R.id.done).performClick();
        assertEquals("Password should be same", ShadowToast.getTextOfLatestToast());
        // Neither refusal may create the save dialog.
        assertNull(activity.saveDialog);
    }

    @Test
    public void addPasswordWithoutAFileClosesWithAMessage() {
        // With no path extra, the screen toasts and finishes during setup.
        AddPasswordActivity activity = Robolectric.buildActivity(AddPasswordActivity.class, new Intent()).setup().get();
        assertEquals("Unable to open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addPasswordRefusesAProtectedFile() throws Exception {
        // This file needs pass1. Tile 2 refuses it at once instead of asking for the password.
        pdf("locked.pdf", "pass1");
        EncryptFilesListing listing = chooseFirst(2);
        assertEquals(PROTECTED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(listing).getNextStartedActivity());
    }

    @Test
    public void protectedFileNeedsItsPasswordAndAWrongOneIsRefused() throws Exception {
        pdf("locked.pdf", "pass1");
        EncryptFilesListing listing = chooseFirst(1);
        // Tile 1 instead asks for the password in a dialog. The same dialog object is reused for
        // the second attempt, so it must stay open after a wrong entry.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_password)).setText("wrong");
        ask.findViewById(R.id.tv_done).performClick();
        assertEquals(PROTECTED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(listing).getNextStartedActivity());

        ((EditText) ask.findViewById(R.id.et_password)).setText("pass1");
        // With the right password the tool starts, carrying both the password and the encrypted
        // flag.
        ask.findViewById(R.id.tv_done).performClick();
        Intent started = shadowOf(listing).getNextStartedActivity();
        assertEquals("pass1", started.getStringExtra("password"));
        assertTrue(started.getBooleanExtra("is_encrypted", false));
    }
}
