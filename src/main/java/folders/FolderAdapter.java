/*
 * Binds each FolderFileItem to one layout chosen by the adapter-wide viewType: 0 inflates the grid
 * row, and any other value inflates the list row. Every bind lists the folder on disk to count its
 * entries. Every tap lists it again to pick a route: if any child is a directory, the path and
 * name go to openSplitFolder, otherwise the file array goes to onFileClick.
 */
package folders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;

import java.io.File;
import java.util.ArrayList;

import app.files.ui.FileClickCallback;
import app.files.ui.FolderFileItem;
import app.files.ui.FolderItemType;

/**
 * The output folders as a grid (viewType 0) or a list: name, number of entries, date and size. A tap
 * opens the folder's files, or, when the folder holds folders (the split output), its sub-folders.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<FolderFileItem> items;
    public final FileClickCallback listener;
    public final int viewType;

    public FolderAdapter(Context context, ArrayList<FolderFileItem> items, int width, int height, FileClickCallback listener,
                         int viewType, FolderItemType selectionListener, ArrayList<String> names, ArrayList<String> paths) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the constructor's viewType, so the whole list switches between grid and
        // list together. This value is what onCreateViewHolder receives as its viewType.
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_folderfilesgrid : R.layout.item_folderfileslist;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // Selection and more-item controls are hidden in both layouts, so rows show only folder
        // details and respond only to taps.
        view.findViewById(R.id.ll_selection).setVisibility(View.GONE);
        view.findViewById(R.id.ll_moreitem).setVisibility(View.GONE);
        // An anonymous holder is enough, because bind looks up views with findViewById each time
        // instead of caching them.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FolderFileItem item = items.get(position);
        View view = holder.itemView;
        // listFiles returns null for a missing path or a non-directory, and that counts as 0. For
        // example, 1 child shows "1 File", while 0 or 3 children show "0 Files" or "3 Files".
        File[] children = new File(item.path).listFiles();
        int count = children == null ? 0 : children.length;
        ((TextView) view.findViewById(R.id.tv_file_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.tv_count)).setText(count + (count == 1 ? " File" : " Files"));
        ((TextView) view.findViewById(R.id.tv_pdfdate)).setText(item.date);
        ((TextView) view.findViewById(R.id.tv_file_size)).setText(item.size);
        view.findViewById(R.id.page_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder is listed again at tap time, so files added or removed since binding
                // are taken into account.
                File[] files = new File(item.path).listFiles();
                if (files != null) {
                    for (File file : files) {
                        // One directory anywhere among the children is enough to open the folder
                        // as a split folder, whatever plain files sit beside it.
                        if (file.isDirectory()) {
                            listener.openSplitFolder(item.path, item.name);
                            return;
                        }
                    }
                }
                // This is also reached when listFiles returned null, in which case onFileClick
                // receives null.
                listener.onFileClick(item.path, files);
            }
        });
    }
}
