/*
 * selected carries every chosen entry so far, so the receiver need not track the selection itself.
 */
package app.files.ui;

import java.util.ArrayList;

/** Told each time the adapter's multi-selection changes, with the selection and the item toggled. */
public interface FolderSelectionCallback {
    void onSelectionChanged(ArrayList<FolderFileItem> selected, FolderFileItem item);
}
