package folders;

import app.files.ui.FolderItemType;

/** What the folder list hands to its adapter beside its listeners; it carries nothing. */
public interface SelectionListener extends FolderItemType {
}
