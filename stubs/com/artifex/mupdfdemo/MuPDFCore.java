package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.PointF;

import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;

/**
 * Stand-in for MuPDF's native MuPDFCore: page count and page sizes read once with OpenPDF.
 */
public class MuPDFCore {

    public final String path;
    public PointF[] pageSizes;
    public boolean needsPassword;

    public MuPDFCore(Context context, String path) throws Exception {
        this.path = path;
        try {
            readSizes(null);
        } catch (BadPasswordException e) {
            needsPassword = true;
        }
    }

    public void readSizes(String password) throws Exception {
        PdfReader reader = password == null ? new PdfReader(path) : new PdfReader(path, password.getBytes());
        PointF[] sizes = new PointF[reader.getNumberOfPages()];
        for (int i = 0; i < sizes.length; i++) {
            Rectangle r = reader.getPageSizeWithRotation(i + 1);
            sizes[i] = new PointF(r.getWidth(), r.getHeight());
        }
        reader.close();
        pageSizes = sizes;
    }

    public boolean needsPassword() {
        return needsPassword;
    }

    public boolean authenticatePassword(String password) {
        try {
            readSizes(password);
            needsPassword = false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int countPages() {
        return pageSizes == null ? 0 : pageSizes.length;
    }

    public PointF getPageSize(int page) {
        return pageSizes[page];
    }

    public void onDestroy() {
    }
}
