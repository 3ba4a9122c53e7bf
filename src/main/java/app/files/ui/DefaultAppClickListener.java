/*
 * Bottom-sheet action built for one row: position indexes the same files list the adapter shows.
 * The path found there goes to fileClickListener.onFileClick with null for the file array, and the
 * sheet is dismissed only after that call returns.
 */
package app.files.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/** "Open with this app": opens the file in the app's own viewer, as a plain tap does, and closes the sheet. */
public class DefaultAppClickListener implements View.OnClickListener {
    public final FolderFilesAdapter adapter;
    public final ArrayList<FolderFileItem> files;
    public final int position;
    public final BottomSheetDialog dialog;

    public DefaultAppClickListener(FolderFilesAdapter adapter, ArrayList<FolderFileItem> files, int position, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // position was fixed when this listener was built, so the list must still hold the same
        // entry at that index when the click arrives.
        adapter.fileClickListener.onFileClick(files.get(position).path, null);
        dialog.dismiss();
    }
}
