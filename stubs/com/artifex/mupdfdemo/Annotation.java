/*
 * Stand-in for MuPDF's Annotation: an annotation's rectangle in page space and its kind.
 */
package com.artifex.mupdfdemo;

import android.graphics.RectF;

public class Annotation extends RectF {
    public enum Type {TEXT, LINK, FREETEXT, LINE, SQUARE, CIRCLE, POLYGON, POLYLINE, HIGHLIGHT, UNDERLINE, SQUIGGLY, STRIKEOUT, STAMP, CARET, INK, POPUP, FILEATTACHMENT, SOUND, MOVIE, WIDGET, SCREEN, PRINTERMARK, TRAPNET, WATERMARK, A3D, UNKNOWN}

    public final Type type;

    public Annotation(float x0, float y0, float x1, float y1, Type type) {
        super(x0, y0, x1, y1);
        this.type = type;
    }
}
