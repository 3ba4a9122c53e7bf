package app.files.ui;

/** Handed to the listing adapters beside their listeners; it carries nothing. */
public interface FolderItemType {
}
