/*
 * Static helpers for the app's cache folders, for turning content, document and file Uris into
 * filesystem paths, and for opening PDFs through PageCounter to read the page count or whether
 * they are encrypted. getFilePathFromUri picks a strategy by Uri authority and scheme, and falls
 * back to getDataColumn to read the _data column of a provider query. clearTempFolder and
 * getTempFile each work on their own resource-named folder under the cache directory.
 */
package app.pdf;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.galvaro.pdfcombiner.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import pdfdoc.PageCounter;

public class FileUtils {
    static {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Creates the temp2 cache folder when it is missing. When it exists, it deletes the folder
     * with all its contents, the folder itself included, so the folder is absent afterwards until
     * something recreates it. Failures are swallowed.
     */
    public static void clearTempFolder(Context context)
    {
        String temp_name2 = context.getResources().getString(R.string.temp2_directory);
        String cache_path = context.getCacheDir() + File.separator + temp_name2 ;
        File folder_obj = new File(cache_path);
        try {
            if(!folder_obj.exists())
            {
                Log.e("in_main", "cache folder notexist ");
                folder_obj.mkdirs();
            }
            else
            {
                if ( folder_obj.exists() ) {
                    Log.e("in_main", "cache foler " +folder_obj.listFiles().length);

                        try {
                           context.getCacheDir();
                           FileUtils.deleteRecursively(folder_obj);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Ensures the temp_directory folder under the cache exists and returns a File for fileName
     * inside it without creating the file; for "a.pdf" the result is
     * <cache>/<temp_directory>/a.pdf. An existing file of that name is returned unchanged.
     */
    public static File getTempFile(String fileName, Context context) {
            String path =  context.getCacheDir() +File.separator + context.getString(R.string.temp_directory) + File.separator;
            File folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            }

        Log.e("in_multiple","mediaStorageDir "+ path);
        File mediaStorageDir = new File(path);
        if(!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }
            String path1 = path + fileName;
        return new File(path1);
    }

    /**
     * Returns a filesystem path for the Uri, or null when no branch recognises it or the lookup
     * finds nothing. Document Uris are matched by provider authority first, then plain content and
     * file schemes.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Handle document Uri
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // External Storage Document
                String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:Download/a.pdf" splits into the volume "primary"
                // and the relative path; only the primary volume is mapped, and other volumes
                // leave filePath null.
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {

                Cursor cursor = null;
                String fileName = null;
                try {
                    String[] projection = {OpenableColumns.DISPLAY_NAME};
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);

                    if (cursor != null && cursor.moveToFirst()) {
                        int index = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                        fileName = cursor.getString(index);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // With a display name, the file is taken to sit directly in the public Download
                // folder. Otherwise the numeric document id is tried against each downloads
                // content Uri until one yields a _data path.
                if (fileName != null) {
                    filePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                } else {
                    final String id = DocumentsContract.getDocumentId(uri);
                    final String[] contentUris = {
                            "content://downloads/public_downloads",
                            "content://downloads/my_downloads",
                            "content://downloads/all_downloads"
                    };

                    for (String contentUriPrefix : contentUris) {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                        try {
                            filePath = getDataColumn(context, contentUri, null, null);
                            if (filePath != null) {
                                break;
                            }
                        } catch (Exception e) {
                            // Ignore any potential exceptions
                        }
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media Document
                String docId = DocumentsContract.getDocumentId(uri);
                // Media ids look like "image:42": the type chooses the MediaStore collection and
                // the number is matched against _id.
                String[] split = docId.split(":");
                String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }

                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};

                Log.i("TAG_sdfshdkfj_docID", "Display Name: "+ split[1] +"");
                filePath = getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Handle content Uri
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                // Google Photos
                filePath = uri.getLastPathSegment();
            } else {
                // Other content providers
                filePath = getDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // Handle file Uri
            filePath = uri.getPath();
        }

        return filePath;
    }

    /**
     * Returns true when the PDF opens without a password and PageCounter reports it encrypted, and
     * also when opening fails for any reason, since locked starts true.
     */
    public static boolean isPasswordProtected(String file_pathh)
    {

        PageCounter pdfDocument=null;
        // a document that cannot be opened without a password counts as locked
        boolean locked=true;
        try {


            pdfDocument = new PageCounter(file_pathh, null);
            locked=pdfDocument.encrypted;
        } catch (Exception  e) {
        } finally
        {
            if(pdfDocument!=null)
                pdfDocument.close();
        }
        return locked;
    }


    /**
     * Deletes depth-first, children before their directory, and stops at the first failure,
     * returning false with the remaining entries left in place. A null or missing path returns
     * false.
     */
    public static boolean deleteRecursively(File file) {

        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }

            return file.delete();
        } else if (file != null && file.isFile()) {

            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Opens the PDF with the password's bytes in the platform default charset and returns its page
     * count; an IOException gives 0. The password must not be null, and try-with-resources closes
     * the counter on both paths.
     */
    public static int countPages(String path, String password) {
        try (PageCounter counter = new PageCounter(path, password.getBytes())) {

          return  counter.getPageCount();

        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Queries the Uri for the _data column with the given selection and returns the first row's
     * value, or null when the query gives no cursor or no rows. The finally block closes the
     * cursor, also after the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            Log.i("TAG_sdfshdkfj_docID", "Display Name: "+ (cursor != null) +"<<<<>>>>" );

            if (cursor != null && cursor.moveToFirst()) {
                Log.i("TAG_sdfshdkfj_docID", "Display Name: "+  cursor.getCount()  +"");
                Log.e("column", cursor.getColumnCount() + "");
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
