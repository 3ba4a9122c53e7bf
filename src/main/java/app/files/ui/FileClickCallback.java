/*
 * Implemented by the listing screen; DefaultAppClickListener calls onFileClick with a null file
 * array to open a single path.
 */
package app.files.ui;

import java.io.File;

/** Taps on a listed entry: a folder or file to open, or a split output folder to open as such. */
public interface FileClickCallback {
    void onFileClick(String path, File[] files);

    void openSplitFolder(String path, String name);
}
