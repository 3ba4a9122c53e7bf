/*
 * Restyles the activity's stamp renderer with the tapped theme while keeping its text, re-renders
 * it and moves the adapter's mark.
 */
package stamp.ui;

import android.view.View;

public class ThemeItemClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final int position;

    public ThemeItemClickListener(ThemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ThemePicker picker = adapter.callback;
        StampSettings theme = adapter.themes.get(position);
        StampTextRenderer renderer = ((ThemePickerCallback) picker).activity.stampEditor;
        // keep the current text when the theme changes
        String text = renderer.getText();
        renderer.stampStyle = new StampSettings(theme);
        // getText gave "Stamp" for null or empty text, so that word is what gets stored back in
        // that case.
        renderer.text = text;
        renderer.renderBitmap();
        StampSettings selected = adapter.themes.get(position);
        int previous = adapter.selectedPosition;
        // indexOf finds the first theme equal to the tapped one, so among equal entries the mark
        // goes to the earliest; e.g. previous 0, tap row 2 with no equal entry: rows 0 and 2
        // rebind.
        int index = adapter.themes.indexOf(selected);
        adapter.selectedPosition = index;
        if (previous != -1) {
            adapter.notifyItemChanged(previous);
        }
        if (index != -1) {
            adapter.notifyItemChanged(index);
        }
    }
}
