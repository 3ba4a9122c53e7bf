/*
 * Drives AddWatermarkActivity through its edit and save dialogs and inspects the written PDF's
 * text and raw content streams. makePdf() builds the source document and is also used by
 * StampTest. save() always switches on the password option and reopens the result with the
 * activity's password field. That lets one helper read both plain and encrypted outputs. The last
 * test calls WatermarkTask.doInBackground() directly with native graphics to measure where a
 * single watermark lands on the rendered page.
 */
package t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.PDFThumbnailActivity;
import com.galvaro.pdfcombiner.modules.addwm_module.AddWatermarkActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.pdf.WatermarkTask;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {
    private File source;

    /**
     * Document() defaults to a 595 by 842 point page. Each page holds one "Body i" paragraph, and
     * newPage() runs only between pages so no blank page trails. Its text is the marker the
     * under/over test looks for.
     */
    static File makePdf(File file, int pages) throws Exception {
        Document document = new Document();
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 1; i <= pages; i++) {
            document.add(new Paragraph("Body " + i));
            if (i < pages) document.newPage();
        }
        document.close();
        return file;
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        // Tasks run at once; a preview that this host's graphics can't draw fails as it would on its own thread.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            try {
                task.run();
            } catch (RuntimeException ignored) {
            }
        });
        source = makePdf(File.createTempFile("source", ".pdf"), 2);
    }

    private AddWatermarkActivity open() {
        return open(source, "");
    }

    private AddWatermarkActivity open(File file, String password) {
        Intent intent = new Intent().putExtra("path", file.getPath()).putExtra("password", password)
                .putExtra("is_encrypted", !password.isEmpty()).putExtra("category_clicked", "Add watermark").putExtra("click_position", 6);
        intent.setClassName("com.galvaro.pdfcombiner", AddWatermarkActivity.class.getName());
        AddWatermarkActivity activity = Robolectric.buildActivity(AddWatermarkActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void setText(AddWatermarkActivity activity, String text) {
        activity.findViewById(R.id.ll_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_previewtext)).setText(text);
        dialog.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PdfReader save(AddWatermarkActivity activity, String name) throws Exception {
        activity.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filename)).setText(name);
        ((SwitchCompat) dialog.findViewById(R.id.sb_addpass)).setChecked(true);
        dialog.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A successful save opens PDFThumbnailActivity with the new file's path as the first entry
        // of file_paths.
        assertEquals(PDFThumbnailActivity.class.getName(), started.getComponent().getClassName());
        String out = started.getStringArrayListExtra("file_paths").get(0);
        assertTrue(out.endsWith("Watermarked PDF/" + name + ".pdf"));
        return new PdfReader(out, activity.password.getBytes());
    }

    private static String content(PdfReader reader, int page) throws Exception {
        return new String(reader.getPageContent(page), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void watermarksEveryPageSingleAndTiled() throws Exception {
        AddWatermarkActivity activity = open();
        setText(activity, "CONFIDENTIAL");
        PdfReader single = save(activity, "single");
        for (int p = 1; p <= 2; p++) {
            assertTrue(new PdfTextExtractor(single).getTextFromPage(p).contains("CONFIDENTIAL"));
        }

        activity = open();
        setText(activity, "DRAFT");
        // tv_pos_option2 switches from a single watermark to a tiled one.
        activity.findViewById(R.id.tv_pos_option2).performClick();
        PdfReader tiled = save(activity, "tiled");
        for (int p = 1; p <= 2; p++) {
            assertTrue(new PdfTextExtractor(tiled).getTextFromPage(p).contains("DRAFT"));
            String c = content(tiled, p);
            // split() yields one more piece than there are matches, with trailing empty pieces
            // dropped, so more than 5 pieces means at least five "(DRAFT)" draws on the page.
            assertTrue(c.split("\\(DRAFT\\)").length > 5);
        }
    }

    @Test
    public void keepsTheSourcePassword() throws Exception {
        File locked = File.createTempFile("locked", ".pdf");
        PdfStamper stamper = new PdfStamper(new PdfReader(source.getPath()), new FileOutputStream(locked));
        // The user and owner passwords are both "pw", with AES-128 and printing allowed. close()
        // writes the encrypted copy.
        stamper.setEncryption("pw".getBytes(), "pw".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        stamper.close();
        AddWatermarkActivity activity = open(locked, "pw");
        setText(activity, "MARK");
        PdfReader out = save(activity, "locked");
        assertTrue(out.isEncrypted());
        assertTrue(new PdfTextExtractor(out).getTextFromPage(1).contains("MARK"));
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedNotOpened() {
        AddWatermarkActivity activity = open();
        setText(activity, "MARK");
        activity.findViewById(R.id.done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_filename)).setText("no folder/marked");
        dialog.findViewById(R.id.tv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unable to add watermark", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startedWithoutAFileClosesWithAMessage() {
        AddWatermarkActivity activity = Robolectric.buildActivity(AddWatermarkActivity.class, new Intent()).setup().get();
        assertEquals("Unable to open this file", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyTextIsRefused() {
        AddWatermarkActivity activity = open();
        setText(activity, "");
        // An empty text is refused and the default "Preview" stays.
        assertEquals("Preview", activity.watermarkText);
    }

    @Test
    public void underOrOverTheContent() throws Exception {
        AddWatermarkActivity activity = open();
        setText(activity, "MARK");
        String under = content(save(activity, "under"), 1);
        // Content order is drawing order, so MARK appearing before Body 1 means the watermark is
        // painted beneath the page text.
        assertTrue(under.indexOf("(MARK)") < under.indexOf("(Body 1)"));

        activity = open();
        setText(activity, "MARK");
        // tv_uc_option2 puts the watermark over the content.
        activity.findViewById(R.id.tv_uc_option2).performClick();
        String over = content(save(activity, "over"), 1);
        assertTrue(over.indexOf("(MARK)") > over.indexOf("(Body 1)"));
    }

    @Test
    public void angleAndSizeReachTheOutput() throws Exception {
        AddWatermarkActivity activity = open();
        setText(activity, "MARK");
        ((SeekBar) activity.findViewById(R.id.sb_previewangle)).setProgress(90);
        ((SeekBar) activity.findViewById(R.id.sb_previewsize)).setProgress(35);
        // The test expects progress 35 to mean 50 preview pixels, scaled from the preview width to
        // the 595-point page width. A 1190-pixel preview, for example, would give 25 points.
        float expected = 50 * 595f / activity.findViewById(R.id.preview_view).getWidth();
        String c = content(save(activity, "turned"), 1);
        // "0 1 -1 0" is the cos/sin part of a 90-degree rotation matrix, showing the angle reached
        // the text matrix.
        assertTrue(c.contains("0 1 -1 0 "));
        // Captures the size given to Tf before the MARK string; [^/]* stops it from jumping past
        // another font selection.
        Matcher m = Pattern.compile("/\\w+ ([\\d.]+) Tf\\s+[^/]*\\(MARK\\)").matcher(c);
        assertTrue(m.find());
        assertEquals(expected, Float.parseFloat(m.group(1)), 0.01f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTurnedSingleWatermarkIsCentredOnThePreview() {
        // Calling doInBackground() on the test thread returns the rendered page bitmap directly,
        // bypassing the executor.
        WatermarkTask task = new WatermarkTask(RuntimeEnvironment.getApplication());
        task.watermarkText = "MARK";
        task.tiled = false;
        task.underContent = false;
        task.textSize = 60;
        task.color = Color.GREEN;
        Bitmap page = task.doInBackground();
        // Starting left and top at the far edge and right and bottom at -1 lets the first green
        // pixel set all four bounds.
        int left = page.getWidth(), right = -1, top = page.getHeight(), bottom = -1;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                if (page.getPixel(x, y) == Color.GREEN) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // Right and bottom are inclusive, hence the +1. The box's centre must fall within 3 pixels
        // of the page centre, 297.5 and 421.
        assertEquals(595 / 2f, (left + right + 1) / 2f, 3);
        assertEquals(842 / 2f, (top + bottom + 1) / 2f, 3);

        // Whitespace-only text must still produce a page bitmap rather than null.
        task.watermarkText = "   ";
        assertNotNull(task.doInBackground());
    }
}
