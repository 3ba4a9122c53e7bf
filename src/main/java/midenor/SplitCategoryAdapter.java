/*
 * RecyclerView adapter that shows one row per FileEntry, with the entry's name and a horizontal
 * inner list of page previews. Each bind turns the entry into page numbers through
 * NewSplitActivity.toPageNumbers, stores them in the shared pageIds field and builds a fresh
 * ChildPreviewAdapter from them, core, filePickerSupport, the full items list and the preview
 * callback. Each bind also gives the row's frame and category view listeners that hold both this
 * adapter and the holder.
 */
package midenor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.FilePicker;
import com.artifex.mupdfdemo.MuPDFCore;
import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

import java.util.ArrayList;

public class SplitCategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<FileEntry> items;
    public Context context;
    /**
     * This field is overwritten on every bind, so it holds only the page numbers of the most
     * recently bound row.
     */
    public ArrayList<Long> pageIds = new ArrayList<>();
    public FilePicker.FilePickerSupport filePickerSupport;
    public MuPDFCore core;
    public PreviewCallback listener;

    public SplitCategoryAdapter(Context context, ArrayList<FileEntry> items, FilePicker.FilePickerSupport filePickerSupport,MuPDFCore core, PreviewCallback listener) {
        this.context = context;
        this.items = items;
        this.filePickerSupport = filePickerSupport;
        this.core = core;
        this.listener = listener;
    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false lets RecyclerView attach the inflated row itself.
        return new ParentViewHolder(LayoutInflater.from(context).inflate(R.layout.splitmodule_item_parentcategory, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ParentViewHolder holderCategory = (ParentViewHolder) viewHolder;
        FileEntry entryListener = items.get(i);
        String categoryName = entryListener.name;

        pageIds = NewSplitActivity.toPageNumbers(entryListener);

        holderCategory.fileNameText.setText(categoryName);

        // 0 is LinearLayoutManager's horizontal orientation and false keeps the order unreversed;
        // recycled holders get a new manager too.
        holderCategory.previewList.setLayoutManager(new LinearLayoutManager(context, 0, false));
        // A new child adapter on each bind means a recycled row never keeps the pages of the entry
        // it held before.
        ChildPreviewAdapter childItemAdapter = new ChildPreviewAdapter(context, filePickerSupport, core, items, pageIds,  listener);
        holderCategory.previewList.setAdapter(childItemAdapter);

        holderCategory.frameLayout.setOnClickListener(new SectionExpandListener(this, holderCategory));

        holderCategory.categoryView.setOnClickListener(new SectionArrowListener(this, holderCategory));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ParentViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryIcon;
        public TextView fileNameText;
        public RelativeLayout categoryView;
        public RecyclerView previewList;
        public FrameLayout frameLayout;
        public ParentViewHolder(View itemView) {
            super(itemView);
            fileNameText = itemView.findViewById(R.id.tv_filename);
            frameLayout = itemView.findViewById(R.id.fl_view);
            previewList = itemView.findViewById(R.id.rv_preview_list);
            TextView txt_filesize = itemView.findViewById(R.id.page_holder);

            categoryView = itemView.findViewById(R.id.fl_categoryview);
            categoryIcon = itemView.findViewById(R.id.iv_categoryicon);
        }
    }

}
