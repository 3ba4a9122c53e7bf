/*
 * Shared constants and helpers for the tool screens. The extra keys are plain strings, and many
 * names alias the same string, so one screen may write a value under one name and another may read
 * it under a different one. The int constants 1 to 10 are the values sent under the opened_from
 * key. The helpers format file sizes and dates for display, hide the keyboard, scale picture
 * sizes, list asset folders and copy a content-provider document into a local file.
 */
package app.pdf;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/** Intent keys, screen modes and small helpers that the screens share. Each key has one value under all its names. */
public class AppUtils {

    // The file a tool works on, and its password ("" when it has none).
    public static final String EXTRA_FILE_PATH = "path";
    public static final String EXTRA_PASSWORD = "password";

    // The home tile's title and position, forwarded to the tool.
    public static final String EXTRA_FILE_NAME = "category_clicked";
    /**
     * All names in this group are one bundle key, so a value put under any of them replaces a
     * value put under another.
     */
    public static final String EXTRA_TITLE = EXTRA_FILE_NAME;
    public static final String EXTRA_OUTPUT_DIR = EXTRA_FILE_NAME;
    public static final String EXTRA_NUMBER = "click_position";
    public static final String EXTRA_INDEX = EXTRA_NUMBER;
    public static final String EXTRA_COUNT = EXTRA_NUMBER;
    public static final String EXTRA_MERGE_TYPE = EXTRA_NUMBER;
    public static final String EXTRA_RESULT_CODE = EXTRA_NUMBER;

    // Whether the chosen file is password protected.
    public static final String EXTRA_HAS_PASSWORD = "is_encrypted";
    public static final String EXTRA_REMOVE_PASSWORD = EXTRA_HAS_PASSWORD;
    public static final String EXTRA_ENCRYPTED = EXTRA_HAS_PASSWORD;
    public static final String EXTRA_ADD_PASSWORD = EXTRA_HAS_PASSWORD;
    public static final String EXTRA_FROM_COMBINE = EXTRA_HAS_PASSWORD;

    // The files a tool wrote, for the result screen.
    public static final String EXTRA_FILE_PATHS = "file_paths";
    public static final String EXTRA_PATH_LIST = EXTRA_FILE_PATHS;
    public static final String EXTRA_PATHS = EXTRA_FILE_PATHS;
    public static final String EXTRA_PDF_PATHS = EXTRA_FILE_PATHS;
    public static final String EXTRA_PDF_LIST = EXTRA_FILE_PATHS;

    // Fragment arguments of the result screen's pages.
    public static final String filePathsKey = "file_paths";
    public static final String passwordKey = "password";

    // Which screen opened the result or preview screen.
    public static final String EXTRA_OPENED_FROM = "opened_from";
    public static final String EXTRA_OPEN_MODE = EXTRA_OPENED_FROM;
    public static final String EXTRA_MODE = EXTRA_OPENED_FROM;
    public static final String EXTRA_ACTION = EXTRA_OPENED_FROM;
    public static final String EXTRA_FROM = EXTRA_OPENED_FROM;
    public static final String EXTRA_SOURCE = "source";

    /**
     * Distinct values sent under EXTRA_OPENED_FROM; AddPageNoActivity, for one, sends
     * MODE_ADDPAGENO (10) to the result screen.
     */
    public static final int OPENED_FROM_HOME = 1;
    public static final int MODE_FOLDER_FILES = 2;
    public static final int FROM_MERGE = 3;
    public static final int MODE_ENCRYPTED = 4;
    public static final int OPEN_MODE_ROTATE = 5;
    public static final int MODE_REARRANGE = 6;
    public static final int MODE_RESULT = 7;
    public static final int ACTION_EDIT = 8;
    public static final int SOURCE_ADD_WATERMARK = 9;
    public static final int MODE_ADDPAGENO = 10;

    // The folder a listing shows, and the folder it came from.
    public static final String EXTRA_FOLDER_PATH = "folder_path";
    public static final String EXTRA_CURRENT_PATH = EXTRA_FOLDER_PATH;
    public static final String EXTRA_PARENT_FOLDER_PATH = "parent_folder_path";
    public static final String EXTRA_PARENT_PATH = EXTRA_PARENT_FOLDER_PATH;
    public static final String EXTRA_SPLIT_FOLDER_PATH = EXTRA_PARENT_FOLDER_PATH;

    /** True while the files listed come from a sub-folder of the split folder. */
    public static boolean isSubFolderOpened = false;

    /**
     * Two-digit day, short month name, two-digit year, then 12-hour time with an AM/PM marker;
     * month names and the marker follow the default locale.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yy  /  hh:mm a");

    /** "N MB", else "N KB", else "N Bytes", in whole units. */
    public static String formatFileSize(File file) {
        // length is in bytes and each division truncates. So 1,572,864 bytes (1.5 MiB) shows as "1
        // MB", 1023 bytes as "1023 Bytes", and a missing file, whose length is 0, as "0 Bytes".
        long length = file.length();
        if (length / 1024 / 1024 > 0) {
            return (length / 1024 / 1024) + " MB";
        }
        return length / 1024 > 0 ? (length / 1024) + " KB" : length + " Bytes";
    }

    /**
     * getFormattedSize, getFormattedDate and getFileDate only delegate, so their text always
     * matches formatFileSize and formatFileDate.
     */
    public static String getFormattedSize(File file) {
        return formatFileSize(file);
    }

    public static String formatFileDate(File file) {
        return dateFormat.format(new Date(file.lastModified()));
    }

    public static String getFormattedDate(File file) {
        return formatFileDate(file);
    }

    public static String getFileDate(File file) {
        return formatFileDate(file);
    }

    public static void hideKeyboard(Context context, View view) {
        // getSystemService may return null, and then nothing happens; the view only supplies the
        // window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** "#AARRGGBB", as Color.parseColor reads it back. */
    public static String toHexColor(int color) {
        // Negative ints print as their unsigned 32-bit value, so Color.RED (0xFFFF0000) gives
        // "#FFFF0000" with the alpha byte kept.
        return String.format("#%08X", color);
    }

    /** The size of a w x h picture scaled to fit maxW x maxH, each side at least 1. */
    public static int[] getScaledSize(int width, int height, int maxWidth, int maxHeight) {
        // The smaller ratio wins so both sides fit: 2000x1000 into 500x500 gives min(0.25, 0.5) =
        // 0.25, so 500x250. The aspect ratio is kept, and a picture smaller than the box is scaled
        // up.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        // Rounding can give 0 for a very thin picture: 4000x2 into 100x100 has scale 0.025, and
        // the height rounds from 0.05 to 0, returned as 1.
        return new int[]{Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale))};
    }

    /** The names of the files in an assets folder; empty when it can't be read. */
    public static ArrayList<String> listAssetFiles(Context context, String dir) {
        try {
            // AssetManager.list gives bare names, not paths, and includes sub-folder names.
            String[] names = context.getAssets().list(dir);
            // Always a new modifiable list, so callers may add to it or sort it.
            return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public static boolean isGoogleDocsUri(Uri uri) {
        // Only the authority is compared, so any document URI from that provider matches; a URI
        // with no authority gives null here and so false.
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority());
    }

    /** Copies a document that only a content provider holds into the temp folder. */
    public static File getGoogleDocsFile(Context context, Uri uri) throws IOException {
        // Kept when the query returns null or an empty cursor.
        String name = "document.pdf";
        // try-with-resources accepts a null cursor and closes a non-null one even when reading
        // throws.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = FileUtils.getTempFile(name, context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KiB chunks. read returns -1 at end of stream, which ends the loop. Both
            // streams close even if a write fails, and the IOException goes to the caller.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
