/*
 * Tests the page-number screen on the three-page file from RearrangeTest.makePdf, reusing its
 * await. start opens the screen for a file with the extras it needs. save goes through Done, the
 * name, the keep-password switch and the dialog's Done, then polls for the result screen and
 * returns its path. Tests read the output back with PdfTextExtractor and check the lines of page
 * 2.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static t.RearrangeTest.await;
import static t.RearrangeTest.makePdf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageNumbersTest {

    static AddPageNoActivity start(File source, String password) {
        // is_encrypted is true only for a non-empty password, so "" opens a plain file; a null
        // password throws at isEmpty.
        Intent intent = new Intent().putExtra("path", source.getPath()).putExtra("password", password)
                .putExtra("is_encrypted", !password.isEmpty()).putExtra("category_clicked", "Page Numbers").putExtra("click_position", 8);
        return Robolectric.buildActivity(AddPageNoActivity.class, intent).setup().get();
    }

    /** Done, name, save (with the keep-password switch as given); the file the result screen is given. */
    static String save(AddPageNoActivity activity, boolean keepPassword) throws InterruptedException {
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("num" + System.nanoTime());
        ((SwitchCompat) activity.saveDialog.findViewById(R.id.sb_addpass)).setChecked(keepPassword);
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        Intent[] result = new Intent[1];
        await(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return result[0].getStringArrayListExtra("file_paths").get(0);
    }

    static List<String> linesOfPage2(PdfReader reader) throws Exception {
        // Page 2 is the middle of the three pages. Trimming and splitting on newlines with the
        // whitespace around them gives one element per printed line, such as "Page 2 of 3".
        return Arrays.asList(new PdfTextExtractor(reader).getTextFromPage(2).trim().split("\\s*\n\\s*"));
    }

    @Test
    public void numbersEveryPage() throws Exception {
        PdfReader out = new PdfReader(save(start(makePdf(null), ""), false));
        assertEquals(3, out.getNumberOfPages());
        assertTrue(linesOfPage2(out).contains("Page 2 of 3"));
    }

    @Test
    public void eachStyleWritesItsText() throws Exception {
        // Index i holds the text that option(i+1)Label is expected to produce on page 2 of 3.
        String[] expected = {"Page 2 of 3", "2 of 3", "2"};
        for (int style = 0; style < 3; style++) {
            AddPageNoActivity activity = start(makePdf(null), "");
            new TextView[]{activity.option1Label, activity.option2Label, activity.option3Label}[style].performClick();
            List<String> lines = linesOfPage2(new PdfReader(save(activity, false)));
            // The collected lines form the failure message, so a wrong style shows what was
            // written.
            assertTrue(lines + "", lines.contains(expected[style]));
        }
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedNotOpened() throws Exception {
        AddPageNoActivity activity = start(makePdf(null), "");
        activity.doneButton.performClick();
        ((EditText) activity.saveDialog.findViewById(R.id.et_filename)).setText("no folder/num");
        activity.saveDialog.findViewById(R.id.tv_done).performClick();
        // The toast is read only after the export dialog closes, once the attempt has finished.
        await(() -> !activity.exportDialog.isShowing());
        assertEquals("Unable to add page numbers", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keepsOrDropsTheSourcePassword() throws Exception {
        File source = makePdf("secret");
        // With the switch on, the copy opens with "secret" and is still encrypted; with it off, it
        // opens with no password.
        assertTrue(new PdfReader(save(start(source, "secret"), true), "secret".getBytes()).isEncrypted());
        assertFalse(new PdfReader(save(start(source, "secret"), false)).isEncrypted());
    }
}
