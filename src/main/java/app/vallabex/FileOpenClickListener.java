/*
 * Click listener for one bound row. It reports the holder's adapter position and the captured path
 * to the adapter's listener, and shows a short toast if that call throws.
 */
package app.vallabex;

import android.view.View;
import android.widget.Toast;

/**
 * Forwards the holder's adapter position and the bound path to the adapter's listener.
 */
public class FileOpenClickListener implements View.OnClickListener {

  public final PdfListAdapter adapter;
  public final PdfListAdapter.PdfViewHolder holder;
  public final String path;

  public FileOpenClickListener(
      PdfListAdapter adapter,
      PdfListAdapter.PdfViewHolder holder,
      String path) {
    this.adapter = adapter;
    this.holder = holder;
    this.path = path;
  }

  @Override
  public void onClick(View view) {
    try {
      // The position is read at click time, so it reflects any moves since binding.
      adapter.listener.onFileSelected(holder.getAdapterPosition(), path);
    } catch (Exception e) {
      Toast.makeText(adapter.context, "This file is protected !", Toast.LENGTH_SHORT).show();
    }
  }
}
