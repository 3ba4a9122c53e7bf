/*
 * Drives the rearrange screen and supplies the makePdf and await helpers that the page-number and
 * rotate tests import. makePdf writes three square pages of 200, 300 and 400 points, so the widths
 * of the output pages show their order. start opens the screen and waits for pageAdapter. save
 * presses Done twice, names the file, saves and polls for the result screen. Tests cover a drag
 * made of synthesized touch events, keeping, removing or adding a password, page numbers, an
 * unwritable name, a wrong password, and staying after Back while pages load.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RearrangeTest {

    /** Pages 200, 300 and 400 points square; with a password when one is given. */
    static File makePdf(String password) throws Exception {
        // Set here because the other test classes call makePdf without a setUp of their own that
        // adds the external directory.
        ShadowEnvironment.addExternalDir("sdcard");
        File file = File.createTempFile("source", ".pdf");
        Document document = new Document(new Rectangle(200, 200));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        for (int i = 1; i <= 3; i++) {
            // The size is set before newPage, so it applies to the page that newPage starts: i = 1
            // gives 200, i = 2 gives 300 and i = 3 gives 400 points.
            document.setPageSize(new Rectangle(100 + 100 * i, 100 + 100 * i));
            if (i > 1) document.newPage();
            document.add(new Paragraph("page" + i));
        }
        document.close();
        return file;
    }

    /**
     * Same polling as MergeTest.await: drain the main looper, test, sleep 20 ms, up to 300 times,
     * then fail.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static RearrangeModuleActivity start(File source, String password) throws InterruptedException {
        Intent intent = new Intent().putExtra("path", source.getPath()).putExtra("password", password)
                .putExtra("is_encrypted", !password.isEmpty()).putExtra("category_clicked", "Rearrange").putExtra("click_position", 4);
        RearrangeModuleActivity activity = Robolectric.buildActivity(RearrangeModuleActivity.class, intent).setup().get();
        // Pages load into pageAdapter after setup, so the grid has no cells until it exists.
        await(() -> activity.pageAdapter != null);
        return activity;
    }

    /** Done twice (grid, then edit view), name the file, save; the result screen's file. */
    static File save(RearrangeModuleActivity activity) throws InterruptedException {
        activity.doneButton.performClick();
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("out" + System.nanoTime());
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return new File(result[0].getStringArrayListExtra("file_paths").get(0));
    }

    /**
     * getLeft and getTop are relative to the parent, so the centre of cell is given in the grid's
     * coordinates. Down time and event time are both now, with a single pointer and no meta state.
     */
    static void touch(View grid, int action, View cell) {
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragsPageThreeToTheFrontAndSavesThatOrder() throws Exception {
        RearrangeModuleActivity activity = start(makePdf(null), "");
        View grid = activity.pageGrid;
        // Lays the grid out at 900x1200 by hand so its children get positions that touch can aim
        // at.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 1200);
        View first = activity.pageGrid.getChildAt(0), third = activity.pageGrid.getChildAt(2);
        touch(grid, MotionEvent.ACTION_DOWN, third);
        // Advances the main looper clock 50 ms past the long-press timeout, so the held touch on
        // page 3 becomes a drag before it moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        touch(grid, MotionEvent.ACTION_MOVE, first);
        touch(grid, MotionEvent.ACTION_UP, first);
        // Page 3 dropped on page 1 gives the order "3,1,2", so the saved widths must be 400, 200
        // and 300.
        assertEquals("3,1,2", activity.getPageOrder());

        PdfReader out = new PdfReader(save(activity).getPath());
        assertEquals(3, out.getNumberOfPages());
        assertEquals(400, (int) out.getPageSize(1).getWidth());
        assertEquals(200, (int) out.getPageSize(2).getWidth());
        assertEquals(300, (int) out.getPageSize(3).getWidth());
    }

    @Test
    public void removePasswordWritesAnOpenCopy() throws Exception {
        RearrangeModuleActivity activity = start(makePdf("secret"), "secret");
        // For an encrypted source, the password row is titled with the remove-password string.
        assertEquals(activity.getString(R.string.tool_rmvpss), activity.passTitle.getText().toString());
        activity.doneButton.performClick();
        // Set between the two Done presses, while the option switches are on screen.
        activity.passSwitch.setChecked(true);
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("open" + System.nanoTime());
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        PdfReader out = new PdfReader(result[0].getStringArrayListExtra("file_paths").get(0));
        // With removal on, the copy opens without any password and keeps all three pages.
        assertFalse(out.isEncrypted());
        assertEquals(3, out.getNumberOfPages());
    }

    @Test
    public void removePasswordWithTheSwitchOffKeepsThePassword() throws Exception {
        RearrangeModuleActivity activity = start(makePdf("secret"), "secret");
        File out = save(activity);
        // The switch was left off, so the copy still needs "secret" and stays encrypted.
        assertTrue(new PdfReader(out.getPath(), "secret".getBytes()).isEncrypted());
    }

    @Test
    public void newPasswordAndPageNumbersReachTheOutput() throws Exception {
        RearrangeModuleActivity activity = start(makePdf(null), "");
        activity.doneButton.performClick();
        // For an unencrypted source, turning passSwitch on brings up passwordDialog, where the
        // same value goes into both fields.
        activity.passSwitch.setChecked(true);
        ((EditText) activity.passwordDialog.findViewById(R.id.et_password)).setText("abcd");
        ((EditText) activity.passwordDialog.findViewById(R.id.et_confirm_password)).setText("abcd");
        activity.passwordDialog.findViewById(R.id.tv_done).performClick();
        // Switching page numbers on brings up addPageDialog, where option 2 is the "2 of 3" style.
        activity.pageNumberSwitch.setChecked(true);
        activity.option2Label.performClick();
        activity.addPageDialog.findViewById(R.id.tv_done).performClick();
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("opts" + System.nanoTime());
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        String path = result[0].getStringArrayListExtra("file_paths").get(0);
        // The new password is also handed to the result screen so it can open the file.
        assertEquals("abcd", result[0].getStringExtra("password"));
        // Opening without the password must throw BadPasswordException; reaching the next line
        // means the file is unprotected.
        try {
            new PdfReader(path);
            throw new AssertionError("opened without the new password");
        } catch (BadPasswordException expected) {
        }
        PdfReader out = new PdfReader(path, "abcd".getBytes());
        assertTrue(new PdfTextExtractor(out).getTextFromPage(2).contains("2 of 3"));
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedNotOpened() throws Exception {
        RearrangeModuleActivity activity = start(makePdf(null), "");
        activity.doneButton.performClick();
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("no folder/out");
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        // The toast is read once the progress dialog has closed, after the failed write.
        await(() -> !activity.progressDialog.isShowing());
        assertEquals("Unable to rearrange this file", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aWrongPasswordClosesTheScreenWithAMessage() throws Exception {
        // The password is wrong for the file; no is_encrypted extra is given, and setup itself
        // ends with the toast and the screen finishing.
        Intent intent = new Intent().putExtra("path", makePdf("secret").getPath()).putExtra("password", "wrong");
        RearrangeModuleActivity activity = Robolectric.buildActivity(RearrangeModuleActivity.class, intent).setup().get();
        assertEquals("Unable to open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stayingAfterBackLetsThePagesLoad() throws Exception {
        Intent intent = new Intent().putExtra("path", makePdf(null).getPath()).putExtra("password", "");
        List<Runnable> loading = new ArrayList<>();
        // AsyncTask work is collected instead of run, so page loading is held back while Back is
        // pressed and the back dialog is cancelled.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        RearrangeModuleActivity activity = Robolectric.buildActivity(RearrangeModuleActivity.class, intent).setup().get();
        activity.onBackPressed();
        activity.backDialog.findViewById(R.id.tv_cancel).performClick();
        // Runs the held loading only after the cancel, to show that cancelling Back still lets the
        // pages load and brings up Done.
        loading.forEach(Runnable::run);
        await(() -> activity.pageAdapter != null);
        assertEquals(View.VISIBLE, activity.doneButton.getVisibility());
    }
}
