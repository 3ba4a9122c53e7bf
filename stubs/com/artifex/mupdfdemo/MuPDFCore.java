/*
 * Stand-in for MuPDF's MuPDFCore (native, not served). The document is read and changed with OpenPDF:
 * page count and sizes, text search with word positions, and every annotation change are done for real on
 * the current bytes, and save() writes them back to the file. Pages are not rendered.
 * Page space, as in MuPDF: points, origin at the top left of the crop box, y down.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfIndirectReference;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.parser.FinalText;
import com.lowagie.text.pdf.parser.ParsedText;
import com.lowagie.text.pdf.parser.ParsedTextImpl;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.pdf.parser.TextAssembler;
import com.lowagie.text.pdf.parser.Word;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MuPDFCore {

    /** A word of the page text and its box in page space. */
    public static class TextWord extends RectF {
        public final String w;

        TextWord(String w, float left, float top, float right, float bottom) {
            super(left, top, right, bottom);
            this.w = w;
        }
    }

    private final String path;
    private byte[] data;
    private byte[] pw;
    private PdfReader reader;
    private boolean changed;

    public MuPDFCore(Context context, String filename) throws Exception {
        path = filename;
        data = Files.readAllBytes(new File(filename).toPath());
        try {
            reader = new PdfReader(data);
        } catch (BadPasswordException e) {
            reader = null;
        }
    }

    public boolean authenticatePassword(String password) {
        byte[] p = password == null ? null : password.getBytes();
        try {
            reader = new PdfReader(data, p);
            pw = p;
            return true;
        } catch (BadPasswordException e) {
            return false;
        } catch (IOException e) {
            Log.e("MuPDFCore", "open " + e.getMessage());
            return false;
        }
    }

    public boolean needsPassword() {
        return reader == null;
    }

    public int countPages() {
        return reader == null ? 0 : reader.getNumberOfPages();
    }

    public PointF getPageSize(int page) {
        Rectangle r = reader.getCropBox(page + 1);
        int rot = reader.getPageRotation(page + 1);
        return rot % 180 == 0 ? new PointF(r.getWidth(), r.getHeight()) : new PointF(r.getHeight(), r.getWidth());
    }

    /**
     * This always reports PDF, since only PDF bytes are opened here; MuPDF's fileFormat names the
     * format of whatever document it opened.
     */
    public String fileFormat() {
        return "PDF";
    }

    public boolean canProof() {
        return false;
    }

    public static boolean gprfSupported() {
        return false;
    }

    public boolean hasChanges() {
        return changed;
    }

    public void save() {
        File target = new File(path);
        File tmp = new File(target.getParentFile(), target.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        } catch (IOException e) {
            Log.e("MuPDFCore", "save " + e.getMessage());
            tmp.delete();
            return;
        }
        if (tmp.renameTo(target))
            changed = false;
    }

    /**
     * startAlerts and stopAlerts do nothing, and waitForAlert returns null at once. MuPDF's
     * waitForAlert instead blocks until the document's JavaScript raises an alert.
     */
    public void startAlerts() {
    }

    public void stopAlerts() {
    }

    public MuPDFAlert waitForAlert() {
        return null;
    }

    /**
     * This only drops the bytes and the reader. Afterwards countPages gives 0, and textWords and
     * getAnnoations give empty results, whereas MuPDF's onDestroy frees its native document.
     */
    public void onDestroy() {
        reader = null;
        data = null;
    }

    /** The words of a page, in reading order, with their boxes in page space. */
    public synchronized List<TextWord> textWords(int page) {
        final List<TextWord> words = new ArrayList<>();
        if (reader == null)
            return words;
        final Rectangle crop = reader.getCropBox(page + 1);
        TextAssembler assembler = new TextAssembler() {
            public void process(FinalText t, String id) {
            }

            public void process(Word w, String id) {
                add(w);
            }

            public void process(ParsedText t, String id) {
                for (Word w : t.getAsPartialWords())
                    add(w);
            }

            private void add(ParsedTextImpl w) {
                String text = w.getText().trim();
                if (text.isEmpty())
                    return;
                float base = w.getStartPoint().get(1);
                words.add(new TextWord(text, w.getStartPoint().get(0) - crop.getLeft(), crop.getTop() - base - w.getAscent(),
                        w.getEndPoint().get(0) - crop.getLeft(), crop.getTop() - base + Math.abs(w.getDescent())));
            }

            public void renderText(FinalText t) {
            }

            public void renderText(ParsedTextImpl t) {
            }

            public FinalText endParsingContext(String id) {
                return new FinalText("");
            }

            public String getWordId() {
                return "word";
            }

            public void setPage(int p) {
            }

            public void reset() {
            }
        };
        try {
            new PdfTextExtractor(reader, assembler).getTextFromPage(page + 1);
        } catch (Exception e) {
            Log.e("MuPDFCore", "text " + e.getMessage());
        }
        return words;
    }

    /** Boxes of the words that make up each case-insensitive match of text on the page; empty for no hit. */
    public RectF[] searchPage(int page, String text) {
        String needle = text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
        List<TextWord> words = textWords(page);
        StringBuilder joined = new StringBuilder();
        int[] starts = new int[words.size()];
        for (int i = 0; i < words.size(); i++) {
            starts[i] = joined.length();
            joined.append(words.get(i).w.toLowerCase(Locale.ROOT)).append(' ');
        }
        List<RectF> boxes = new ArrayList<>();
        for (int at = joined.indexOf(needle); needle.length() > 0 && at >= 0; at = joined.indexOf(needle, at + 1)) {
            for (int i = 0; i < words.size(); i++) {
                int end = starts[i] + words.get(i).w.length();
                if (end > at && starts[i] < at + needle.length())
                    boxes.add(words.get(i));
            }
        }
        return boxes.toArray(new RectF[0]);
    }

    /** The page's annotations, leaving out links, pop-ups and form widgets, with their rectangles in page space. */
    public synchronized Annotation[] getAnnoations(int page) {
        List<Annotation> list = new ArrayList<>();
        if (reader == null)
            return new Annotation[0];
        Rectangle crop = reader.getCropBox(page + 1);
        for (PdfDictionary a : annotations(reader, page)) {
            PdfArray r = a.getAsArray(PdfName.RECT);
            if (r == null || r.size() < 4)
                continue;
            float x0 = num(r, 0), y0 = num(r, 1), x1 = num(r, 2), y1 = num(r, 3);
            list.add(new Annotation(Math.min(x0, x1) - crop.getLeft(), crop.getTop() - Math.max(y0, y1),
                    Math.max(x0, x1) - crop.getLeft(), crop.getTop() - Math.min(y0, y1), type(a.getAsName(PdfName.SUBTYPE))));
        }
        return list.toArray(new Annotation[0]);
    }

    /** Adds a text markup; quads holds four page-space points a line, in the order UL, UR, LL, LR. */
    public void addMarkupAnnotation(final int page, final PointF[] quads, final Annotation.Type type) {
        edit(page, new Edit() {
            public void apply(PdfStamper stamper, Rectangle crop) {
                float[] q = toPdf(quads, crop);
                int kind = type == Annotation.Type.UNDERLINE ? PdfAnnotation.MARKUP_UNDERLINE
                        : type == Annotation.Type.STRIKEOUT ? PdfAnnotation.MARKUP_STRIKEOUT : PdfAnnotation.MARKUP_HIGHLIGHT;
                PdfAnnotation a = PdfAnnotation.createMarkup(stamper.getWriter(), bounds(q), null, kind, q);
                a.put(PdfName.C, new PdfArray(type == Annotation.Type.UNDERLINE ? new float[]{0, 0, 1}
                        : type == Annotation.Type.STRIKEOUT ? new float[]{1, 0, 0} : new float[]{1, 1, 0}));
                stamper.addAnnotation(a, page + 1);
            }
        });
    }

    /** Adds an ink annotation with one stroke per arc of page-space points. */
    public void addInkAnnotation(final int page, final PointF[][] arcs) {
        edit(page, new Edit() {
            public void apply(PdfStamper stamper, Rectangle crop) {
                float[][] ink = new float[arcs.length][];
                List<Float> all = new ArrayList<>();
                for (int i = 0; i < arcs.length; i++) {
                    ink[i] = toPdf(arcs[i], crop);
                    for (float f : ink[i])
                        all.add(f);
                }
                float[] flat = new float[all.size()];
                for (int i = 0; i < flat.length; i++)
                    flat[i] = all.get(i);
                PdfAnnotation a = PdfAnnotation.createInk(stamper.getWriter(), bounds(flat), null, ink);
                a.put(PdfName.C, new PdfArray(new float[]{1, 0, 0}));
                PdfDictionary bs = new PdfDictionary();
                bs.put(PdfName.W, new PdfNumber(3));
                a.put(PdfName.BS, bs);
                stamper.addAnnotation(a, page + 1);
            }
        });
    }

    /** Deletes the annotation at index, counted as in getAnnoations, and its pop-up. */
    public void deleteAnnotation(final int page, final int index) {
        edit(page, new Edit() {
            public void apply(PdfStamper stamper, Rectangle crop) {
                PdfArray annots = stamper.getReader().getPageN(page + 1).getAsArray(PdfName.ANNOTS);
                int n = -1;
                for (int i = 0; i < annots.size(); i++) {
                    if (!shown(annots.getAsDict(i)) || ++n != index)
                        continue;
                    PdfObject popup = annots.getAsDict(i).get(PdfName.POPUP);
                    annots.remove(i);
                    stamper.markUsed(annots);
                    stamper.markUsed(stamper.getReader().getPageN(page + 1));
                    for (int j = annots.size() - 1; j >= 0; j--)
                        if (popup instanceof PdfIndirectReference && annots.getPdfObject(j) instanceof PdfIndirectReference
                                && ((PdfIndirectReference) popup).getNumber() == ((PdfIndirectReference) annots.getPdfObject(j)).getNumber())
                            annots.remove(j);
                    return;
                }
            }
        });
    }

    private interface Edit {
        void apply(PdfStamper stamper, Rectangle crop) throws Exception;
    }

    /**
     * Each edit opens the current bytes again, writes the whole changed document to memory and
     * reads that back, where MuPDF changes its open document in place. An edit that throws is only
     * logged and leaves the bytes and the changed flag as they were.
     */
    private synchronized void edit(int page, Edit edit) {
        try {
            PdfReader r = new PdfReader(data, pw);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // a protected document is saved as an update appended to it, which keeps its protection
            PdfStamper stamper = new PdfStamper(r, bos, '\0', r.isEncrypted());
            edit.apply(stamper, r.getCropBox(page + 1));
            stamper.close();
            data = bos.toByteArray();
            reader = new PdfReader(data, pw);
            changed = true;
        } catch (Exception e) {
            Log.e("MuPDFCore", "edit " + e.getMessage());
        }
    }

    private static List<PdfDictionary> annotations(PdfReader r, int page) {
        List<PdfDictionary> list = new ArrayList<>();
        PdfArray annots = r.getPageN(page + 1).getAsArray(PdfName.ANNOTS);
        for (int i = 0; annots != null && i < annots.size(); i++) {
            if (shown(annots.getAsDict(i)))
                list.add(annots.getAsDict(i));
        }
        return list;
    }

    private static boolean shown(PdfDictionary a) {
        PdfName sub = a == null ? null : a.getAsName(PdfName.SUBTYPE);
        return a != null && !PdfName.LINK.equals(sub) && !PdfName.POPUP.equals(sub) && !PdfName.WIDGET.equals(sub);
    }

    private static Annotation.Type type(PdfName sub) {
        if (PdfName.HIGHLIGHT.equals(sub))
            return Annotation.Type.HIGHLIGHT;
        if (PdfName.UNDERLINE.equals(sub))
            return Annotation.Type.UNDERLINE;
        if (PdfName.STRIKEOUT.equals(sub))
            return Annotation.Type.STRIKEOUT;
        if (PdfName.INK.equals(sub))
            return Annotation.Type.INK;
        return Annotation.Type.UNKNOWN;
    }

    private static float num(PdfArray a, int i) {
        PdfNumber n = a.getAsNumber(i);
        return n == null ? 0 : n.floatValue();
    }

    private static float[] toPdf(PointF[] pts, Rectangle crop) {
        float[] f = new float[pts.length * 2];
        for (int i = 0; i < pts.length; i++) {
            f[2 * i] = pts[i].x + crop.getLeft();
            f[2 * i + 1] = crop.getTop() - pts[i].y;
        }
        return f;
    }

    private static Rectangle bounds(float[] xy) {
        float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < xy.length; i += 2) {
            x0 = Math.min(x0, xy[i]);
            x1 = Math.max(x1, xy[i]);
            y0 = Math.min(y0, xy[i + 1]);
            y1 = Math.max(y1, xy[i + 1]);
        }
        return new Rectangle(x0, y0, x1, y1);
    }
}
