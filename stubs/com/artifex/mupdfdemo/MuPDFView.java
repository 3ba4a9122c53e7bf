/*
 * Stand-in for MuPDF's MuPDFView: what a page view of the reader does for the editing screen.
 */
package com.artifex.mupdfdemo;

public interface MuPDFView {
    boolean markupSelection(Annotation.Type type);

    boolean saveDraw();

    boolean copySelection();

    void deselectText();

    void cancelDraw();

    void deselectAnnotation();

    boolean deleteSelectedAnnotation();

    void releaseBitmaps();
}
