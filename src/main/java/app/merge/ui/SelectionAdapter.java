/*
 * RecyclerView adapter for the PDFs already chosen for merging, each row showing name, size,
 * last-modified date and a delete control. Unlike PdfListAdapter it uses the caller's list itself,
 * so removals made through it change that list. Tapping delete opens a confirmation built by
 * showDeleteDialog, whose confirm button removes the item through ConfirmDeleteClickListener and
 * whose cancel button just closes it.
 */
package app.merge.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.galvaro.pdfcombiner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import listeners.MergeItemCallback;
import listeners.MergeSelectionCallback;
import model.PdfFileItem;
import app.pdf.AppUtils;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder>
{
    /**
     * The initial empty list is replaced in the constructor by the caller's list.
     */
    public ArrayList<PdfFileItem> items = new ArrayList<>();
    public Context context;
    /**
     * Expected to be the activity's ItemCallback, and selectionListener its SelectionCallback,
     * since ConfirmDeleteClickListener casts to those types.
     */
    public MergeItemCallback listener;
    public MergeSelectionCallback selectionListener;



    public SelectionAdapter(Context _context, ArrayList<PdfFileItem> items, MergeItemCallback listener, MergeSelectionCallback selectionListener) {
        this.context = _context;
        // Shared, not copied: edits made through this adapter are seen by whoever passed the list
        // in.
        this.items = items;
        this.listener = listener;
        this.selectionListener = selectionListener;
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mergemodule_item_selection, viewGroup, false);
        SelectionViewHolder vh = new SelectionViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        PdfFileItem item = items.get(position);
        String path = item.path;
        holder.nameView.setText(path.substring(path.lastIndexOf("/") + 1));
        File file = new File(path);

        String sizeString = AppUtils.formatFileSize(file);
        holder.sizeView.setText(sizeString);

        // File.lastModified returns 0 for a missing file, so such a row shows the epoch date
        // instead of failing.
        Date date = new Date(file.lastModified());
        String dateString = AppUtils.dateFormat.format(date);
        holder.dateView.setText(dateString);
	   // A new listener per bind ties the delete control to this row's item rather than its
	   // position.
	   holder.deleteLayout.setOnClickListener(new DeleteClickListener(this,item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public TextView dateView;
        public LinearLayout deleteLayout;

        public SelectionViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.pdfname);
            sizeView = (TextView) v.findViewById(R.id.pdfsize);
            dateView = (TextView) v.findViewById(R.id.pdfdate);
            deleteLayout = (LinearLayout) v.findViewById(R.id.ll_delete);
        }

    }

    /**
     * Static and given the adapter explicitly, so DeleteClickListener can call it with just the
     * adapter and item it holds.
     */
    public static void showDeleteDialog(SelectionAdapter adapter, PdfFileItem item)
    {
        Dialog dialog = new Dialog(adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_file);
        // Touching outside closes the dialog like Cancel, leaving the item selected.
        dialog.setCanceledOnTouchOutside(true);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.tv_ttile);
        TextView message = dialog.findViewById(R.id.tv_message);
        TextView delete = dialog.findViewById(R.id.tv_delete);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        title.setText("Remove file ?");
        message.setText("Are you sure you want to remove this pdf from merging process ?");
        delete.setOnClickListener(new ConfirmDeleteClickListener(adapter, item, dialog));
        cancel.setOnClickListener(new DialogDismissClickListener(adapter, dialog));
        dialog.show();
    }


}
