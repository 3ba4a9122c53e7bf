/*
 * RecyclerView adapter for the list of PDFs the user can pick from. It keeps its own copy of the
 * items, fills each row with name, size and date, and marks a row selected when its path is in the
 * activity's shared selectedPaths. Taps go to a fresh PdfItemClickListener per bind, which changes
 * that shared selection and notifies the FileSelectListener.
 */
package app.merge.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import listeners.FileSelectListener;
import model.PdfFileItem;
import app.pdf.AppUtils;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfViewHolder> {

    /**
     * Owned copy: the constructor and replaceItems copy entries in, so later changes to the
     * caller's list don't reach the adapter.
     */
    public ArrayList<PdfFileItem> items = new ArrayList<>();
    public Context context;
    public FileSelectListener listener;
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm");

    public PdfListAdapter(Context _context, ArrayList<PdfFileItem> listitems, FileSelectListener _listener) {
        this.context = _context;
        items.addAll(listitems);
        listener = _listener;
    }

    @Override
    public PdfViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mergemodule_item_vallabex, viewGroup, false);
        PdfViewHolder vh = new PdfViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PdfViewHolder holder, int position) {
        PdfFileItem item = items.get(position);
        String path = item.path;
        // Shows the text after the last slash; example: "/sdcard/a/b.pdf" shows "b.pdf", and a
        // path with no slash shows whole because lastIndexOf gives -1 and the substring starts at
        // 0.
        holder.nameView.setText(path.substring(path.lastIndexOf("/") + 1));
        File file = new File(path);

        String sizeString = AppUtils.formatFileSize(file);
        holder.sizeView.setText(sizeString);

        String dateString = AppUtils.formatFileDate(file);
        holder.dateView.setText(dateString);
        // Both branches set visibility and icon because a recycled holder may still carry the
        // previous row's state.
        if (NewMergePDFActivity.selectedPaths.contains(path)) {
            holder.selectionLayout.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.drawable.iv_pdf_selected);
        } else {
            holder.selectionLayout.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(R.drawable.iv_pdf_unselected);
        }
        // A new listener is bound each time so it captures this row's path, item and holder.
        holder.itemContainer.setOnClickListener(new PdfItemClickListener(this, path, item, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the whole list and redraws every row; the argument's entries are copied in, the
     * list itself is not kept.
     */
    public void replaceItems(ArrayList<PdfFileItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once at creation so each bind only sets their content.
     */
    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView dateView;
        public LinearLayout itemContainer;
        LinearLayout threeDotItem;
        public LinearLayout selectionLayout;
        public ImageView statusIcon;

        public PdfViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.pdfname);
            sizeView = (TextView) v.findViewById(R.id.pdfsize);
            dateView = (TextView) v.findViewById(R.id.pdfdate);

            threeDotItem = (LinearLayout) v.findViewById(R.id.moreItem);
            itemContainer = (LinearLayout) v.findViewById(R.id.Ly);
            selectionLayout = (LinearLayout) v.findViewById(R.id.ll_selectorview);
            statusIcon = (ImageView) v.findViewById(R.id.iv_pdf_status);
        }


    }


}
