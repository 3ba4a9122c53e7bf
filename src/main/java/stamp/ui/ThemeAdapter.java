/*
 * Lists stamp themes as thumbnails, marking the row at selectedPosition. Each bind loads the
 * thumbnail through a k2 request and attaches a ThemeItemClickListener with that row's position,
 * which restyles the activity's stamp renderer and moves the mark. callback must be a
 * ThemePickerCallback for clicks to work.
 */
package stamp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public List<StampSettings> themes;
    public Context context;
    public ThemePicker callback;

    public ThemeAdapter(Context context, List<StampSettings> themes, ThemePicker callback) {
        this.context = context;
        this.themes = themes;
        this.callback = callback;
    }

    /**
     * Starts at 0, so the first theme is marked before any tap.
     */
    public int selectedPosition = 0;

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.single_stamp_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        position = holder.getAdapterPosition();

        // GONE removes the marker from the layout for unselected rows, unlike the INVISIBLE used
        // in StampAdapter.
        holder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        k2.i_2 requestManager = k2.c_2.d(context);
        String path = "file:///android_asset/thumbs/" + themes.get(position).label;
        k2.h_2 request = requestManager.i();
        request.r0 = path;
        request.t0 = true;
        request.t(holder.imageView);

        holder.imageView.setOnClickListener(new ThemeItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View selectedView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            selectedView = itemView.findViewById(com.artifex.mupdfdemo.R.id.selected);
        }
    }
}
