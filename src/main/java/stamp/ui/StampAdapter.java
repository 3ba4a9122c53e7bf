/*
 * Shows stamp images from app assets, one per entry in stamps, marking the row at selectedPosition
 * with a selection view. Each bind loads the image through a k2 request and attaches a
 * StampItemClickListener with that row's position, which decodes the same asset, refreshes the
 * activity preview and moves the mark. Entries must be paths relative to the assets folder.
 */
package stamp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvaro.pdfcombiner.R;

import java.util.ArrayList;

public class StampAdapter extends RecyclerView.Adapter<StampAdapter.StampViewHolder> {
    public ArrayList<String> stamps;
    public Context context;
    public StampPicker callback;

    public StampAdapter(Context context, ArrayList<String> stamps, StampPicker callback) {
        this.context = context;
        this.stamps = stamps;
        this.callback = callback;
    }

    /**
     * Starts at 0, so the first stamp is marked before any tap.
     */
    public int selectedPosition = 0;

    @Override
    public StampViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StampViewHolder(LayoutInflater.from(context).inflate(R.layout.single_stamp, parent, false));
    }

    @Override
    public void onBindViewHolder(StampViewHolder holder, int position) {
        position = holder.getAdapterPosition();

        // INVISIBLE keeps the marker's space in the layout, so rows keep their size as the
        // selection moves.
        holder.selectedView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        k2.i_2 requestManager = k2.c_2.d(context);
        String path = "file:///android_asset/" + stamps.get(position);
        k2.h_2 request = requestManager.i();
        request.r0 = path;
        request.t0 = true;
        request.t(holder.imageView);

        holder.imageView.setOnClickListener(new StampItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return stamps.size();
    }

    public class StampViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View selectedView;

        public StampViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            selectedView = itemView.findViewById(com.artifex.mupdfdemo.R.id.selected);
        }
    }
}
