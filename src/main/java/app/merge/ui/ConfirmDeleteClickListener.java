/*
 * Handles the confirm button of the remove-file dialog by dropping the item from the selection
 * adapter and from the activity's shared selectedFiles and selectedPaths, then refreshing the
 * count, both lists and closing the dialog. When the removal empties the selection, the selection
 * view is hidden too.
 */
package app.merge.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import java.util.ArrayList;

import model.PdfFileItem;

public class ConfirmDeleteClickListener implements View.OnClickListener
{
    public final SelectionAdapter adapter;
    public final PdfFileItem item;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(SelectionAdapter adapter, PdfFileItem item, Dialog dialog)
    {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The item is removed by equality from the adapter and selectedFiles, and its path from
        // selectedPaths, keeping all three in step.
        adapter.items.remove(item);
        NewMergePDFActivity.selectedFiles.remove(item);
        NewMergePDFActivity.selectedPaths.remove(item.path);
        adapter.notifyDataSetChanged();
        NewMergePDFActivity.updateSelectedCount();
        // The casts require selectionListener to be the activity's SelectionCallback and listener
        // its ItemCallback; any other type throws ClassCastException here.
        RecyclerView.Adapter fileAdapter = ((NewMergePDFActivity.SelectionCallback) adapter.selectionListener).activity.allFilesAdapter;
        if (fileAdapter != null)
            fileAdapter.notifyDataSetChanged();
        if (NewMergePDFActivity.selectedFiles.size() == 0) {
            // last file removed: clear the whole selection and refresh both lists
            NewMergePDFActivity.ItemCallback callback = (NewMergePDFActivity.ItemCallback) adapter.listener;
            ArrayList<PdfFileItem> files = NewMergePDFActivity.selectedFiles;
            if (files != null || NewMergePDFActivity.selectedPaths != null) {
                files.clear();
                NewMergePDFActivity.selectedPaths.clear();
            }
            callback.activity.hideSelectionView();
            RecyclerView.Adapter listAdapter = callback.activity.allFilesAdapter;
            if (listAdapter != null)
                listAdapter.notifyDataSetChanged();
            RecyclerView.Adapter selectedAdapter = callback.activity.mergeListAdapter;
			 if (selectedAdapter != null)
            selectedAdapter.notifyDataSetChanged();
        }
        // Dismissed only after every list update, so the dialog stays up if an update throws.
        dialog.dismiss();
    }
}
