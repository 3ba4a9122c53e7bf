/*
 * Feeds a RecyclerView with page cards. Each card shows one thumbnail bitmap and one label string,
 * taken from two lists at the same index. Every card is inflated from one layout and wrapped in
 * ThumbnailHolder, which looks up its image, label and card views once. Binding then fills those
 * views for each position and sizes the card from screenWidth.
 */
package app.reorder.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Width in pixels that card sizes are derived from in onBindViewHolder.
     */
    public int screenWidth;
    public ArrayList<Bitmap> thumbnails;
    public ArrayList<String> pageLabels;

    public ThumbnailAdapter(Context context, ArrayList<Bitmap> items, ArrayList<String> pageName, int width) {
        this.context = context;
        this.pageLabels = pageName;
        this.thumbnails = items;
        this.screenWidth = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remove_rearrange_layout, parent, false);
        return new ThumbnailHolder(view);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;

        // Each card is a third of the given width, giving three per row. With width 1080 a card is
        // 360 px wide.
        thumbnailHolder.cardLayout.setLayoutParams(new ConstraintLayout.LayoutParams(screenWidth / 3, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        String pageLabel = pageLabels.get(position);
        thumbnailHolder.pageCountLabel.setText(pageLabel);

        thumbnailHolder.thumbnail.setImageBitmap(thumbnails.get(position));
    }

    @Override
    public int getItemCount() {

        // Counted from thumbnails only. pageLabels needs at least as many entries, or
        // get(position) throws IndexOutOfBoundsException during binding.
        return thumbnails.size();
    }

    public class ThumbnailHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView pageCountLabel;
        public LinearLayout cardLayout;

        public ThumbnailHolder(View itemView) {
            super(itemView);

            // The image id comes from the mupdfdemo library's R class, while the label and card
            // ids come from the app's own R.
            thumbnail = itemView.findViewById(com.artifex.mupdfdemo.R.id.image);
            pageCountLabel = itemView.findViewById(R.id.tv_pagecount);

            cardLayout = itemView.findViewById(R.id.cv_main);

        }
    }
}
