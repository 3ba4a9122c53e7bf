/*
 * Tests the rotate screen on the three-page file from RearrangeTest.makePdf. start opens the
 * screen with the extras; a rotate layout picks the angle and Done opens the save dialog, or first
 * the update dialog when no angle was chosen. save expects the save dialog to be open already: it
 * names the file, saves and polls for the result screen's path. The outputs are read back to check
 * the rotation of each page and whether a password is kept.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static t.RearrangeTest.await;
import static t.RearrangeTest.makePdf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.rotate_module.RotatePagesActivity;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RotateTest {

    static RotatePagesActivity start(File source, String password) {
        Intent intent = new Intent().putExtra("path", source.getPath()).putExtra("password", password)
                .putExtra("is_encrypted", !password.isEmpty()).putExtra("category_clicked", "Rotate").putExtra("click_position", 3);
        return Robolectric.buildActivity(RotatePagesActivity.class, intent).setup().get();
    }

    /** Names the file in the open save dialog and saves; the file the result screen is given. */
    static String save(RotatePagesActivity activity) throws InterruptedException {
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("rot" + System.nanoTime());
        // The filename field must be filled before Done, and nanoTime keeps each name unique.
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return result[0].getStringArrayListExtra("file_paths").get(0);
    }

    @Test
    public void rotatesEveryPageBy90() throws Exception {
        RotatePagesActivity activity = start(makePdf(null), "");
        activity.rotate90Layout.performClick();
        activity.doneButton.performClick();
        PdfReader out = new PdfReader(save(activity));
        for (int page = 1; page <= out.getNumberOfPages(); page++) {
            // Every page, not just the first, must carry a rotation of 90.
            assertEquals(90, out.getPageRotation(page));
        }
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedNotOpened() throws Exception {
        RotatePagesActivity activity = start(makePdf(null), "");
        activity.rotate90Layout.performClick();
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("no folder/rot");
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        // The toast is read once the export dialog closes, after the failed write.
        await(() -> !activity.exportDialog.isShowing());
        assertEquals("Unable to rotate this file", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startedWithoutAFileClosesWithAMessage() {
        // With no extras at all, setup ends with the toast and the screen finishing.
        RotatePagesActivity activity = Robolectric.buildActivity(RotatePagesActivity.class, new Intent()).setup().get();
        assertEquals("Unable to open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSameAngleAsksBeforeSaving() throws Exception {
        RotatePagesActivity activity = start(makePdf(null), "");
        // No angle was chosen, so Done shows updateDialog first and saveDialog stays null until
        // that dialog's Done is clicked.
        activity.doneButton.performClick();
        assertTrue(activity.updateDialog.isShowing());
        assertNull(activity.saveDialog);
        activity.updateDialog.findViewById(R.id.tv_done).performClick();
        assertTrue(activity.saveDialog.isShowing());
    }

    @Test
    public void keepsThePasswordWhenTheSwitchSaysSo() throws Exception {
        RotatePagesActivity activity = start(makePdf("secret"), "secret");
        activity.rotate180Layout.performClick();
        activity.doneButton.performClick();
        // For an encrypted source, the save dialog shows the encryption row holding the
        // keep-password switch.
        assertEquals(View.VISIBLE, activity.saveDialog.findViewById(R.id.ll_encryptionview).getVisibility());
        ((SwitchCompat) activity.saveDialog.findViewById(R.id.sb_addpass)).setChecked(true);
        String path = save(activity);
        // The copy must refuse to open without "secret", and with it page 1 shows the 180
        // rotation.
        try {
            new PdfReader(path);
            throw new AssertionError("opened without the password");
        } catch (BadPasswordException expected) {
        }
        assertEquals(180, new PdfReader(path, "secret".getBytes()).getPageRotation(1));
    }
}
