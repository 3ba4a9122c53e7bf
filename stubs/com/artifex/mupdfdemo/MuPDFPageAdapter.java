/*
 * Stand-in for MuPDF's MuPDFPageAdapter: one MuPDFPageView per page, sized from the document.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class MuPDFPageAdapter extends BaseAdapter {
    private final Context context;
    private final FilePicker.FilePickerSupport filePickerSupport;
    private final MuPDFCore core;

    public MuPDFPageAdapter(Context context, FilePicker.FilePickerSupport filePickerSupport, MuPDFCore core) {
        this.context = context;
        this.filePickerSupport = filePickerSupport;
        this.core = core;
    }

    public int getCount() {
        return core.countPages();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MuPDFPageView pageView = convertView instanceof MuPDFPageView ? (MuPDFPageView) convertView
                : new MuPDFPageView(context, filePickerSupport, core, new Point(parent.getWidth(), parent.getHeight()), null);
        // Reads each page size synchronously with no cache, unlike MuPDF's adapter, which caches
        // sizes and fetches unknown ones in the background.
        pageView.setPage(position, core.getPageSize(position));
        return pageView;
    }
}
