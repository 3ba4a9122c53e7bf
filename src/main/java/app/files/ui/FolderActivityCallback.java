package app.files.ui;

/** The screen that owns a FolderFilesAdapter (a FolderFilesListingActivity). */
public interface FolderActivityCallback {
}
