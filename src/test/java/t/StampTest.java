/*
 * Drives AddStampActivity through its own screens and checks the PDF it writes. open() starts the
 * activity on a two-page PDF from WatermarkTest.makePdf. place(), openDesigner() and editText()
 * click through the spinner and dialogs. save() names the copy and parses each page's image
 * placement out of the result. Every helper idles the main looper after its clicks, so work the
 * activity posts has run before the next step reads views or files.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.stamp_module.AddStampActivity;
import com.lowagie.text.pdf.PdfReader;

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
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class StampTest {
    private File source;

    @Before
    public void setUp() throws Exception {
        // Gives the emulated device an external storage directory, under which the saved copies
        // land in a "Stamped PDF" folder.
        ShadowEnvironment.addExternalDir("sdcard");
        // Tasks run at once; a preview that this host's graphics can't draw fails as it would on its own thread.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            try {
                // Running each task on the calling thread means save() needs only a looper idle,
                // not a wait, before the output file exists.
                task.run();
            } catch (RuntimeException ignored) {
            }
        });
        // Two pages, so every test that loops over pages proves the stamp is not applied to the
        // first page only.
        source = WatermarkTest.makePdf(File.createTempFile("source", ".pdf"), 2);
    }

    private AddStampActivity open() {
        // An empty password together with is_encrypted false opens the source as an unprotected
        // file.
        Intent intent = new Intent().putExtra("path", source.getPath()).putExtra("password", "")
                .putExtra("is_encrypted", false).putExtra("category_clicked", "Add stamp").putExtra("click_position", 7);
        AddStampActivity activity = Robolectric.buildActivity(AddStampActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void place(AddStampActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner_wmpos)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog openDesigner(AddStampActivity activity) {
        activity.findViewById(R.id.iv_add_stamp).performClick();
        // The click opens the stamp designer, which is then the most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    private void editText(Dialog designer, String text) {
        // ll_edit opens a second dialog above the designer, so the latest dialog is the text
        // editor, not the designer.
        designer.findViewById(R.id.ll_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_previewtext)).setText(text);
        edit.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves and returns, per page, the image placement "w 0 0 h x y". */
    private String[] save(AddStampActivity activity, String name) throws Exception {
        activity.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filename)).setText(name);
        dialog.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer intent started after saving carries the output path as the first entry of
        // file_paths.
        String out = shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("file_paths").get(0);
        assertTrue(out.endsWith("Stamped PDF/" + name + ".pdf"));
        PdfReader reader = new PdfReader(out);
        String[] placements = new String[reader.getNumberOfPages()];
        for (int p = 1; p <= placements.length; p++) {
            // ISO-8859-1 maps every byte to one char, so the binary content stream can be searched
            // as text without decoding failures.
            String content = new String(reader.getPageContent(p), StandardCharsets.ISO_8859_1);
            // Matches the unrotated matrix "w 0 0 h x y cm" that precedes an XObject draw ("/Name
            // Do"). Group 1 keeps size and position, and find() takes the first such draw on the
            // page.
            Matcher m = Pattern.compile("(\\S+ 0 0 \\S+ \\S+ \\S+) cm\\s*/\\w+ Do").matcher(content);
            assertTrue(m.find());
            placements[p - 1] = m.group(1);
        }
        return placements;
    }

    @Test
    public void stampsEveryPageWithAnImageOrATextStamp() throws Exception {
        AddStampActivity activity = open();
        for (String placement : save(activity, "image")) {
            // With no position chosen, the default 160 by 60 stamp is centred on the 595 by 842
            // page: (595 - 160) / 2 = 217.5 and (842 - 60) / 2 = 391.
            assertEquals("160 0 0 60 217.5 391", placement);
        }

        activity = open();
        Dialog designer = openDesigner(activity);
        editText(designer, "PAID");
        designer.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        place(activity, 2);
        int w = activity.stampBitmap.getWidth(), h = activity.stampBitmap.getHeight();
        // The text stamp must differ in size from the default 160 by 60 image, or the check below
        // could not tell which stamp was placed.
        assertTrue(w != 160 || h != 60);
        for (String placement : save(activity, "text")) {
            // Top end places the bitmap's own size at x = 595 - w - 15 and y = 842 - h - 20.
            assertEquals(w + " 0 0 " + h + " " + (595 - w - 15) + " " + (842 - h - 20), placement);
        }
    }

    @Test
    public void positionChoices() throws Exception {
        AddStampActivity activity = open();
        place(activity, 0);
        // Top start: x is the 15-point margin and y = 842 - 60 - 20 = 762.
        assertEquals("160 0 0 60 15 762", save(activity, "topstart")[0]);
        activity = open();
        place(activity, 8);
        // Bottom end on the second page: x = 595 - 160 - 15 = 420, and y is the 20-point margin.
        assertEquals("160 0 0 60 420 20", save(activity, "bottomend")[1]);
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedNotOpened() {
        AddStampActivity activity = open();
        activity.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filename)).setText("no folder/stamped");
        dialog.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to add stamp", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startedWithoutAFileClosesWithAMessage() {
        // No extras at all, so there is no path to open.
        AddStampActivity activity = Robolectric.buildActivity(AddStampActivity.class, new Intent()).setup().get();
        assertEquals("Unable to open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyStampTextIsRefused() {
        AddStampActivity activity = open();
        Dialog designer = openDesigner(activity);
        editText(designer, "PAID");
        // Applying an empty text keeps the text set before it.
        editText(designer, "");
        assertEquals("PAID", activity.stampEditor.text);
    }
}
