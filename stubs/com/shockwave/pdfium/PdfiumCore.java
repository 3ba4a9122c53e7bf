/*
 * Stand-in for pdfium's PdfiumCore (com.shockwave.pdfium, native, not served). Documents are opened
 * with OpenPDF, so the password check and the page sizes are real; a page is not drawn, the bitmap
 * handed in keeps what it holds (a blank page picture).
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PdfiumCore {
    public static final Object lock = new Object();

    private final Map<Long, Rectangle> pageSizes = new HashMap<>();
    private long nextPagePtr = 1;

    /**
     * The context is ignored here, whereas pdfium's PdfiumCore reads the screen density from it.
     */
    public PdfiumCore(Context context) {
    }

    /** Throws IOException (BadPasswordException) when the password does not open the document. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        return new PdfDocument(new PdfReader(bytes.toByteArray(), password == null ? null : password.getBytes()));
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            long pagePtr = nextPagePtr++;
            pageSizes.put(pagePtr, doc.reader.getPageSizeWithRotation(pageIndex + 1));
            doc.mNativePagesPtr.put(pageIndex, pagePtr);
            return pagePtr;
        }
    }

    public int nativeGetPageWidthPoint(long pagePtr) {
        return (int) pageSizes.get(pagePtr).getWidth();
    }

    public int nativeGetPageHeightPoint(long pagePtr) {
        return (int) pageSizes.get(pagePtr).getHeight();
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            for (Long pagePtr : doc.mNativePagesPtr.values()) {
                pageSizes.remove(pagePtr);
            }
            doc.mNativePagesPtr.clear();
            doc.reader.close();
        }
    }
}
