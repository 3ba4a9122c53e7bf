/*
 * Shows a thumbnail for each entry of a list of one-based page numbers, rendered through a shared
 * MuPDFCore into MuPDFPageView children, and opens a large zoomable preview dialog when one is
 * tapped. Page sizes are cached in pageSizes by zero-based index. On a cache miss the view is
 * blanked and a background task fills the cache and lays out the view. Thumbnails and the dialog
 * read and fill that one cache, so a size fetched by either is reused by both. The callback must
 * be a SplitActivityCallback, which is told when the dialog shows and closes.
 */
package midenor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.FilePicker;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.MuPDFPageView;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity.SplitActivityCallback;
import com.galvaro.pdfcombiner.modules.split_module.ZoomLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

//adapter class for the thumbnails of the pdf pages in a list of page numbers
public class ChildPreviewAdapter extends RecyclerView.Adapter{

    /**
     * One-based page numbers, one per row; for example, 7 renders page index 6.
     */
    public ArrayList<Long> pages;
    public Context context;
    public FilePicker.FilePickerSupport filePicker;
    public PreviewCallback callback;
    /**
     * Bitmap given to newly created thumbnail views; it is kept across binds and replaced only
     * when missing or sized unlike the holder's measured size.
     */
    public Bitmap thumbBitmap;
    public HashMap<Integer, Rect> hash_patch_area = new HashMap<>();
    /**
     * Page sizes keyed by zero-based index, filled on the UI thread by ChildThumbSizeTask and
     * ChildDialogSizeTask.
     */
    public SparseArray<PointF> pageSizes = new SparseArray<>();
    public MuPDFCore core;

    public ChildPreviewAdapter(Context context, FilePicker.FilePickerSupport filePicker, MuPDFCore core, ArrayList<FileEntry> files, ArrayList<Long> pages, PreviewCallback callback) {
        this.context = context;
        this.filePicker = filePicker;
        this.core = core;
        this.pages = pages;
        this.callback = callback;
        core.countPages();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildPreviewViewHolder(LayoutInflater.from(context).inflate(R.layout.splitmodule_item_pdfviewpage, parent, false));
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ChildPreviewViewHolder viewHolder = (ChildPreviewViewHolder) holder;
        // String.valueOf on a Long gives plain digits (7 becomes "7"), so after stripping brackets
        // page_individual equals page_no.
        final String page_no = String.valueOf(pages.get(position));
        String page_individual = page_no.replaceAll("\\[", "").replaceAll("\\]", "");
        viewHolder.pageCountText.setText(page_no);

        MuPDFPageView pageView;

        // A recycled holder already holds its page view as child 0 and reuses it; only a fresh
        // holder gets a new view.
        if (viewHolder.pageHolder.getChildCount() == 0) {
            if (thumbBitmap == null || thumbBitmap.getWidth() != viewHolder.pageHolder.getMeasuredWidth() ||
                    thumbBitmap.getHeight() != viewHolder.pageHolder.getMeasuredHeight()) {
                // The replacement is always 110x140 ARGB_8888: 110*140*4 = 61,600 bytes.
                thumbBitmap = Bitmap.createBitmap(110, 140, Bitmap.Config.ARGB_8888);
            }

            pageView = new MuPDFPageView(context, filePicker, core, new Point(300, 300), thumbBitmap);
            Log.e("load_page_adapter_child", "pageview " + pageView);
            viewHolder.pageHolder.addView(pageView);
        }
        else
        {
            pageView = (MuPDFPageView) viewHolder.pageHolder.getChildAt(0);
        }

        // Converts to a zero-based index, so "7" gives 6; a value above Integer.MAX_VALUE makes
        // parseInt throw NumberFormatException.
        int page = Integer.parseInt(page_no) - 1;
        Log.e("load_page_adapter_child", ""+page);

        PointF pageSize = pageSizes.get(page);
        if (pageSize != null) {
            // We already know the page size. Set it up
            // immediately
            pageView.setPage(page, pageSize);
        } else {
            // Page size as yet unknown. Blank it for now, and
            // start a background task to find the size
            pageView.blank(page);
            // If the holder is rebound to another page before the task ends, the task still caches
            // the size but leaves the view alone, because its page no longer matches.
            ChildThumbSizeTask mSizingTask = new ChildThumbSizeTask(this, page, pageView);
            mSizingTask.execute((Void)null);
        }

        // Both the page area and the preview icon open the same dialog for this page.
        viewHolder.pageHolder.setOnClickListener(new ChildPreviewClickListener(this, viewHolder, page_individual));
        viewHolder.previewImage.setOnClickListener(new ChildDialogClickListener(this, viewHolder, page_individual));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public class ChildPreviewViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout pageHolder;
        public TextView pageCountText;
        public ImageView previewImage;

        public ChildPreviewViewHolder(View itemView) {
            super(itemView);
            pageHolder = itemView.findViewById(R.id.page_holder);
            pageCountText = itemView.findViewById(R.id.tv_file_count);
            previewImage = itemView.findViewById(R.id.iv_preview);
        }
    }

    //Method to show Preview dialog when a page is tapped
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public void showPreviewDialog(ChildPreviewViewHolder holder, String page_individual, PreviewCallback callback) {

        // Uses the context's default theme; a back press or a touch outside closes it.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_preview);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        FrameLayout fl_preview = dialog.findViewById(R.id.fl_preview_view);
        LinearLayout lL_preview = dialog.findViewById(R.id.ll_preview);
        ZoomLinearLayout animationlayout = dialog.findViewById(R.id.zoom_linear_layout);

        // Throws ClassCastException for any other PreviewCallback type; onPreviewShown fires
        // before the page is laid out.
        SplitActivityCallback dismissCallback = (SplitActivityCallback) callback;

        dismissCallback.onPreviewShown();

        // 2048x2048 ARGB_8888 takes 2048*2048*4 = 16,777,216 bytes (16 MiB), allocated each time a
        // dialog opens.
        Bitmap tempBitmap = Bitmap.createBitmap(2048, 2048, Bitmap.Config.ARGB_8888);

        final MuPDFPageView pageView = new MuPDFPageView(context, filePicker, core, new Point(2048, 2048), tempBitmap);
        lL_preview.addView(pageView);

        int page = Integer.parseInt(page_individual) - 1;
        Log.e("load_page", ""+page);

        PointF pageSize = pageSizes.get(page);
        if (pageSize != null) {
            // We already know the page size. Set it up
            // immediately
            pageView.setPage(page, pageSize);
        } else {
            // Page size as yet unknown. Blank it for now, and
            // start a background task to find the size
            pageView.blank(page);
            ChildDialogSizeTask mSizingTask = new ChildDialogSizeTask(this, page, pageView);
            mSizingTask.execute((Void)null);
        }

        // Every touch calls setupTouchZoom and returns true, which keeps the layout's own
        // onTouchEvent from handling it.
        animationlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                animationlayout.setupTouchZoom(context);
                return true;
            }
        });

        // A tap on the outer frame closes the dialog, just as a touch outside does.
        fl_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((SplitActivityCallback)dismissCallback).onPreviewClosed();
                // The page view draws into this bitmap while the dialog shows, so it is freed here.
                tempBitmap.recycle();
            }
        });


        // Cancelling also dismisses the dialog, so after a back press or outside touch
        // onPreviewClosed runs here and again in the dismiss listener.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((SplitActivityCallback)dismissCallback).onPreviewClosed();
            }
        });
        dialog.show();
    }

}
