package app.merge.ui;

import android.view.View;

/**
 * Reports a tool tap to the listener with the tool's title; the adapter position is read at click time, not
 * at bind time.
 */
public class ToolClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v)
    {
        adapter.listener.onFileSelected(holder.getAdapterPosition(),toolName);
    }

    public final ToolsAdapter adapter;
    public final ToolsAdapter.ToolViewHolder holder;
    public final String toolName;

    public ToolClickListener(ToolsAdapter adapter, ToolsAdapter.ToolViewHolder holder, String toolName)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.toolName = toolName;
    }
}
