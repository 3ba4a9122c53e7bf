/*
 * Presents one collapsible row holding a title and a horizontal strip of page thumbnails, all
 * rendered from one shared MuPDFCore. Binding builds a FilePreviewAdapter for the strip and passes
 * it the same core, file picker and callback. It also attaches listeners to the header and body
 * that hide or show the strip and turn the arrow. The strip's shown or hidden state lives only in
 * the holder's views, so a freshly inflated holder starts from the layout default.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.FilePicker;
import com.artifex.mupdfdemo.MuPDFCore;
import com.galvaro.pdfcombiner.R;

import java.util.ArrayList;

//adapter class showing a collapsible category with the page thumbnails of a pdf file
public class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Page-number strings handed to the strip's adapter; the constructor replaces this empty list
     * with the caller's list reference, so both share one list.
     */
    public ArrayList<String> files = new ArrayList<>();
    public Context context;
    public FilePicker.FilePickerSupport filePicker;
    public PreviewCallback callback;
    public MuPDFCore core;
    public String title;

    public CategoryAdapter(Context context, ArrayList<String> files, FilePicker.FilePickerSupport filePicker, MuPDFCore core, String title, PreviewCallback callback) {
        this.context = context;
        this.files = files;
        this.filePicker = filePicker;
        this.core = core;
        this.title = title;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.splitmodule_item_parentcategory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        viewHolder.titleText.setText(title);

        // A new layout manager and adapter are made on every bind, so the strip is rebuilt from
        // the files list as it stands at that moment.
        viewHolder.previewList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        FilePreviewAdapter filesAdapter = new FilePreviewAdapter(context, files, filePicker, core, callback);
        viewHolder.previewList.setAdapter(filesAdapter);

        // Header and body get separate listeners, but both flip the same previewList visibility,
        // so tapping either one toggles the strip.
        viewHolder.header.setOnClickListener(new CategoryExpandListener(this, viewHolder));
        viewHolder.body.setOnClickListener(new CategoryArrowListener(this, viewHolder));

    }

    @Override
    public int getItemCount() {
        // Always exactly one row whatever the size of files; the pages appear inside that row's
        // strip.
        return 1;
    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView previewList;
        public TextView titleText;
        public RelativeLayout header;
        public FrameLayout body;
        public ImageView arrow;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_filename);
            previewList = itemView.findViewById(R.id.rv_preview_list);
            TextView pageHolder = itemView.findViewById(R.id.page_holder);
            header = itemView.findViewById(R.id.fl_categoryview);
            body = itemView.findViewById(R.id.fl_view);
            arrow = itemView.findViewById(R.id.iv_categoryicon);

        }
    }
}
