/*
 * Stand-in for MuPDF's MuPDFReflowAdapter; with no renderer, reflowed pages are the plain pages.
 */
package com.artifex.mupdfdemo;

import android.content.Context;

public class MuPDFReflowAdapter extends MuPDFPageAdapter {
    public MuPDFReflowAdapter(Context context, MuPDFCore core) {
        // Shows the plain pages, where MuPDF shows reflowed text.
        super(context, null, core);
    }
}
