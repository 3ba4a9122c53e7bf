/*
 * Toggles a PDF row in or out of the merge selection when tapped. A path already in selectedPaths
 * is removed together with its item; otherwise the file is appended to the selection unless it is
 * password protected, which only shows a toast. Each change updates the row's icon and overlay,
 * notifies the listener and redraws the adapter.
 */
package app.merge.ui;

import android.view.View;
import android.widget.Toast;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import model.PdfFileItem;
import pdf.PdfInitializer;
import app.pdf.FileUtils;

public class PdfItemClickListener implements View.OnClickListener {@Override
public void onClick(View view)
{
    new PdfInitializer();

    try {

        // Membership is decided by path, while removal from selectedFiles goes by item equality.
        if (NewMergePDFActivity.selectedPaths.contains(path)) {
            NewMergePDFActivity.selectedFiles.remove(item);
            NewMergePDFActivity.selectedPaths.remove(path);
            holder.statusIcon.setImageResource(R.drawable.iv_pdf_unselected);
            holder.selectionLayout.setVisibility(View.GONE);
            adapter.listener.onFileSelected(0, "title");
            adapter.notifyDataSetChanged();

        } else {

            boolean ProtectedFile = FileUtils.isPasswordProtected(path);
            if (!ProtectedFile) {
                NewMergePDFActivity.selectedPaths.add(path);
                // Inserting at size() appends, so selectedFiles keeps files in the order they were
                // tapped.
                NewMergePDFActivity.selectedFiles.add(NewMergePDFActivity.selectedFiles.size(), item);
                holder.statusIcon.setImageResource(R.drawable.iv_pdf_selected);
                holder.selectionLayout.setVisibility(View.VISIBLE);
                adapter.listener.onFileSelected(0, "title");
                adapter.notifyDataSetChanged();

            } else
                Toast.makeText(adapter.context, "Selected file is password protected..Try with a different file ", Toast.LENGTH_SHORT).show();
        }
    } catch (Exception e) {

    }

}

    public PdfItemClickListener(PdfListAdapter adapter, String path, PdfFileItem item, PdfListAdapter.PdfViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.item = item;
        this.holder = holder;
    }

    public final String path;
    public final PdfFileItem item;
    public final PdfListAdapter.PdfViewHolder holder;
    public final PdfListAdapter adapter;

}
