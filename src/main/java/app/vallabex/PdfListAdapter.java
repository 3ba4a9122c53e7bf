/*
 * RecyclerView adapter over its own list of PdfFileItem. The constructor and replaceItems copy the
 * given list into items. onCreateViewHolder inflates a row and looks up its views.
 * onBindViewHolder fills in the name, size and date from the file at each item's path and attaches
 * a FileOpenClickListener, which passes clicks to listener and uses context for its toast.
 */
package app.vallabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.addpage.callbacks.FileSizeCalc;
import listeners.FileSelectListener;
import model.PdfFileItem;
import app.pdf.AppUtils;

import com.galvaro.pdfcombiner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/** Adapter showing PDF files with their name, size and modification date. */
public class PdfListAdapter extends RecyclerView.Adapter {

    public ArrayList<PdfFileItem> items;
    public Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.singlemodule_item_vallabex, viewGroup, false);
        return new PdfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PdfViewHolder holder = (PdfViewHolder) viewHolder;
        final String path = items.get(position).path;
        // Keeps the text after the last '/'. With no '/', lastIndexOf gives -1, so the whole path
        // is kept.
        final String filename = path.substring(path.lastIndexOf("/") + 1);
        holder.nameView.setText(filename);
        File ff = new File(path);

        long divideFilelength = FileSizeCalc.divideFileLength(ff, 1024L, 1024L);
        // When divideFilelength is 0, the label falls back to kilobytes or bytes using integer
        // division. A 3000-byte file gives 3000/1024 = 2, so "2 KB", and a 500-byte file gives 0,
        // so "500 Bytes".
        String sizez =
                divideFilelength == 0
                        ? ((ff.length() / 1024) == 0 ? (ff.length() + " Bytes") : ((ff.length() / 1024) + " KB"))
                        : divideFilelength + " MB";
        holder.sizeView.setText(sizez);
        String date_modified = AppUtils.getFileDate(ff);
        holder.dateView.setText(date_modified);
        // A new listener is created on each bind. This replaces the one left on a reused holder,
        // so a click always carries this item's path.
        holder.container.setOnClickListener(new FileOpenClickListener(this, holder, path));
    }

    @Override
    public int getItemCount() {
        // The count follows items, which replaceItems changes in place.
        return items.size();
    }

    /**
     * notifyDataSetChanged redraws every row after the contents are swapped.
     */
    public void replaceItems(ArrayList<PdfFileItem> pdfs) {
        items.clear();
        items.addAll(pdfs);
        notifyDataSetChanged();
    }

    public FileSelectListener listener;

    /**
     * The given list is copied into a new items list, so later changes to pdfs reach the adapter
     * only through replaceItems.
     */
    public PdfListAdapter(Context context, ArrayList<PdfFileItem> pdfs, FileSelectListener listener) {
        items = new ArrayList<>();
        this.context = context;
        items.clear();
        items.addAll(pdfs);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        SimpleDateFormat stf = new SimpleDateFormat("hh:mm");
        this.listener = listener;
    }

    /**  ViewHolder */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout container;
        public TextView sizeView;
        public TextView dateView;

        /**
         * These ids must exist in singlemodule_item_vallabex. A missing one leaves its field
         * null, and binding then fails.
         */
        public PdfViewHolder(final View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.pdfname);
            sizeView = (TextView) itemView.findViewById(R.id.pdfsize);
            dateView = (TextView) itemView.findViewById(R.id.pdfdate);
            LinearLayout moreOption = (LinearLayout) itemView.findViewById(R.id.moreItem);
            // container is the row view whose clicks onBindViewHolder routes to
            // FileOpenClickListener.
            container = (LinearLayout) itemView.findViewById(R.id.Ly);
            LinearLayout selectorView = (LinearLayout) itemView.findViewById(R.id.ll_selectorview);
            ImageView iv_pdf_status = (ImageView) itemView.findViewById(R.id.iv_pdf_status);
        }
    }

    static {
        new SimpleDateFormat("dd MMM yy  /  hh:mm a");
    }
}
