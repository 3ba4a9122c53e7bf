/*
 * Rebuilds NewFolderListingActivity's fileItems from the entries directly under its mainFolder.
 * NewFolderLoadTask posts it to the main thread, and the adapter built afterwards reads the same
 * list. The entries are sorted with FolderSortComparator, non-directories are skipped, and each
 * folder becomes a FolderFileItem with its name, formatted size, last-modified date and absolute
 * path.
 */
package com.galvaro.pdfcombiner.modules.creation_module;

import android.text.format.Formatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.files.ui.FolderFileItem;
import folders.FolderSortComparator;

public class FolderScanRunnable implements Runnable {

    public final NewFolderListingActivity.NewFolderLoadTask owner;

    public FolderScanRunnable(NewFolderListingActivity.NewFolderLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        NewFolderListingActivity activity = owner.activity;
        // The list is cleared first, so a missing or unreadable main folder leaves it empty rather
        // than holding a previous scan.
        activity.fileItems.clear();
        File rootFile = new File(activity.mainFolder.getAbsolutePath());
        if (rootFile.exists()) {
            File[] rootFiles = rootFile.listFiles();
            if (rootFiles != null) {
                Arrays.sort(rootFiles, new FolderSortComparator(activity));

                for (int x = 0; x < rootFiles.length; x++) {

                    File folder = rootFiles[x];

                    // listFiles() returns null for plain files and on I/O errors, and the null
                    // check below is what drops those entries.
                    File[] files = folder.listFiles();

                    // only directories are listed
                    if (files != null) {



                        Date lastModDate = new Date(folder.lastModified());
                        // Formats the date as day/month/four-digit year in the default locale.
                        String dateText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(lastModDate);

                        String sizeText = Formatter.formatShortFileSize(activity, folder.length()).toUpperCase();

                        FolderFileItem file = new FolderFileItem(
                                folder.getName(),
                                sizeText,
                                dateText,
                                folder.getAbsolutePath(),
                                false
                        );


                        activity.fileItems.add(
                                file
                        );
                    }

                }

                activity.fileItems.size();
            }
        }


    }
}
