/*
 * Stand-in for the PDF view (com.github.barteksc.pdfviewer.PDFView, native renderer, not served).
 * The document is opened with OpenPDF, so the password check, page count and page sizes are real;
 * each page shows as a blank white area of the page's shape. b_2 is the view's Configurator under
 * the names the app's code gives it: a() is load(), the listener fields are onLoad (b),
 * onPageChange (c), onPageError (e) and a further listener (d), f is enableAnnotationRendering,
 * g the password and h the spacing in dp.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

public class PDFView extends ScrollView {
    public boolean F0;
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public class b_2 {
        public final g8.d_2 source;
        public u3.c_2 b;
        public u3.d_2 c;
        public u3.f_2 d;
        public u3.e_2 e;
        public boolean f;
        public String g;
        public int h;

        public b_2(g8.d_2 source, Object unused) {
            this.source = source;
        }

        public void a() {
            pages.removeAllViews();
            int pageCount;
            try {
                PdfReader reader = new PdfReader(source.file.getAbsolutePath(), g == null ? null : g.getBytes());
                pageCount = reader.getNumberOfPages();
                int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, getResources().getDisplayMetrics());
                for (int i = 1; i <= pageCount; i++) {
                    Rectangle size = reader.getPageSizeWithRotation(i);
                    PageView page = new PageView(getContext(), size.getHeight() / size.getWidth());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = i > 1 ? gap : 0;
                    pages.addView(page, params);
                }
                reader.close();
            } catch (Exception ex) {
                Log.e("PDFView", "load pdf error", ex);
                return;
            }
            if (b != null) {
                b.d(pageCount);
            }
            // The page-change listener hears only page 0, once, after loading; scrolling never
            // calls it, unlike the library.
            if (c != null) {
                c.c(0, pageCount);
            }
        }
    }

    /** A blank page: white, as high as its width times the page's height/width ratio. */
    static class PageView extends View {
        private final float ratio;

        PageView(Context context, float ratio) {
            super(context);
            this.ratio = ratio;
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
