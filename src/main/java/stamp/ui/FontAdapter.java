/*
 * Lists typefaces as sample rows, drawing the row at selectedPosition in the accent color and the
 * rest in black. Each bind attaches a FontItemClickListener holding that row's position; the
 * listener updates selectedPosition and asks for the old and new rows to rebind. The list and
 * callback are kept as passed, and callback must be a FontPickerCallback for clicks to work.
 */
package stamp.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public ArrayList<Typeface> fonts;
    public Context context;
    public FontPicker callback;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, FontPicker callback) {
        this.context = context;
        this.fonts = fonts;
        this.callback = callback;
    }

    /**
     * Starts at 0, so the first font shows as selected before any click.
     */
    public int selectedPosition = 0;

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(context).inflate(com.galvaro.pdfcombiner.R.layout.single_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // Uses the holder's current adapter position in place of the parameter; both the highlight
        // and the position captured by the click listener come from it.
        position = holder.getAdapterPosition();

        if (selectedPosition == position)
            holder.textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        else
            holder.textView.setTextColor(context.getResources().getColor(com.galvaro.pdfcombiner.R.color.black));

        // Drives the selected state of the row container alongside the text color.
        holder.parentView.setSelected(position == selectedPosition);
        holder.textView.setTypeface(fonts.get(position));
        holder.parentView.setOnClickListener(new FontItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View parentView;

        public FontViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(com.galvaro.pdfcombiner.R.id.textView);
            parentView = itemView.findViewById(com.galvaro.pdfcombiner.R.id.parent);
        }
    }
}
