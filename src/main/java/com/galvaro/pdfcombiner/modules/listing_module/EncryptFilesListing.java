/*
 * Lists the device's PDFs and routes the tapped one to a tool screen. onCreate reads the tile's
 * extras, wires the views and the search box, then starts LoadPdfFilesTask. That task's result
 * becomes allFiles and the list adapter, which is given this activity as its FileSelectListener.
 * Typing re-filters allFiles through showMatching. A tap reaches onFileSelected, which rejects the
 * file, asks for its password or goes straight to openTool. openTool picks the target screen by
 * indexing HomescreenActivity.TOOL_SCREENS with clickPosition, so that value must be a valid index
 * of the table.
 */
package com.galvaro.pdfcombiner.modules.listing_module;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.AppUtils;
import app.pdf.FileUtils;
import app.vallabex.ClickHandler;
import app.vallabex.PdfListAdapter;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.activities.HomescreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import listeners.FileSelectListener;
import model.PdfFileItem;

/**
 * Lists the PDFs on the device. The one tapped is handed to the tool of the home tile that opened
 * this screen ("click_position"), after its password when it is protected.
 */
public class EncryptFilesListing extends AppCompatActivity implements FileSelectListener {

    /**
     * Values of click_position that this screen treats specially; like every value, each is also
     * an index into HomescreenActivity.TOOL_SCREENS.
     */
    public static final int TOOL_ADD_PASSWORD = 2;
    public static final int TOOL_EDIT = 9;

    /**
     * Static, so all instances share one field, and each onCreate points it at its own layout.
     */
    public static LinearLayout noPdfLayout;

    public RecyclerView recyclerView;
    public LinearLayout progressBar;
    public EditText searchView;
    public PdfListAdapter adapter;
    /**
     * The whole unfiltered result of the last load; it is empty until LoadPdfFilesTask finishes,
     * and every search is filtered from it.
     */
    public ArrayList<PdfFileItem> allFiles = new ArrayList<>();
    public String category;
    public int clickPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encrypt_files_listing);

        category = getIntent().getStringExtra("category_clicked");
        // Defaults to 0 when the extra is missing, which then selects the first entry of the tool
        // table.
        clickPosition = getIntent().getIntExtra("click_position", 0);

        findViewById(R.id.back).setOnClickListener(new ClickHandler(this));
        ((TextView) findViewById(R.id.tv_title)).setText(category);
        noPdfLayout = findViewById(R.id.layNoPDF);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        searchView = findViewById(R.id.searchView);
        searchView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters from allFiles, so deleting characters brings rows
                // back.
                showMatching(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Started after searchView is assigned, because onPostExecute reads its text.
        new LoadPdfFilesTask().execute();
    }

    /** Shows the files whose name holds the text, ignoring case; "no PDF" when none does. */
    public void showMatching(String text) {
        // Text typed before the load ends is not lost: onPostExecute applies the box's current
        // text once the adapter exists.
        if (adapter == null) {
            return;
        }
        ArrayList<PdfFileItem> matching = new ArrayList<>();
        for (PdfFileItem item : allFiles) {
            // Only the file name is matched, not its folders; an empty text matches every file, so
            // clearing the box shows them all, and "rep" matches "Report.PDF".
            if (new File(item.path).getName().toLowerCase().contains(text.toLowerCase())) {
                matching.add(item);
            }
        }
        adapter.replaceItems(matching);
        noPdfLayout.setVisibility(matching.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Add password takes unprotected files only: a protected one throws, and the row's click
     * listener shows the protected-file message. Other tools get a protected file after its
     * password.
     */
    @Override
    public void onFileSelected(int position, String path) {
        boolean encrypted = FileUtils.isPasswordProtected(path);
        // The rejection is checked before the password prompt, so Add password never asks for a
        // password it would not use.
        if (encrypted && clickPosition == TOOL_ADD_PASSWORD) {
            throw new IllegalStateException("protected: " + path);
        }
        if (encrypted) {
            askPassword(path);
        } else {
            // An unprotected file goes on with an empty password and the protected flag false.
            openTool(path, "", false);
        }
    }

    /** A wrong password keeps the dialog open with the protected-file message. */
    public void askPassword(final String path) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_enterpassword);
        final EditText passwordEdit = dialog.findViewById(R.id.et_password);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();
                // The typed password is tested by counting the file's pages with it, and only a
                // positive count is taken as correct.
                if (FileUtils.countPages(path, password) > 0) {
                    dialog.dismiss();
                    openTool(path, password, true);
                } else {
                    Toast.makeText(EncryptFilesListing.this, "This file is protected !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Starts the tile's tool (the home screen's table, by click_position) with the one extra set
     * every tool reads; Edit also gets the file as data.
     */
    public void openTool(String path, String password, boolean encrypted) {
        // Throws when clickPosition is outside TOOL_SCREENS; the same value is passed on below, so
        // the tool sees which tile it came from.
        Intent intent = new Intent(this, HomescreenActivity.TOOL_SCREENS[clickPosition]);
        intent.putExtra(AppUtils.EXTRA_FILE_PATH, path);
        intent.putExtra(AppUtils.EXTRA_PASSWORD, password);
        intent.putExtra(AppUtils.EXTRA_HAS_PASSWORD, encrypted);
        intent.putExtra("category_clicked", category);
        intent.putExtra("click_position", clickPosition);
        if (clickPosition == TOOL_EDIT) {
            // Only the Edit tool also gets the path as the intent's data, parsed as it stands,
            // with no scheme.
            intent.setData(Uri.parse(path));
        }
        startActivity(intent);
    }

    /**
     * Collects the PDFs from the media store, or from a walk of external storage when the media
     * store gives none; keeps those that exist, hold more than 10 bytes and are not in a hidden
     * folder, newest first.
     */
    public class LoadPdfFilesTask extends AsyncTask<Void, Void, ArrayList<PdfFileItem>> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ArrayList<PdfFileItem> doInBackground(Void... params) {
            ArrayList<File> found = new ArrayList<>();
            String[] columns = {MediaStore.Files.FileColumns.DATA};
            // Asks the media store for external files whose path ends in ".pdf"; SQLite's LIKE
            // ignores ASCII case, so ".PDF" also matches.
            try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    columns, MediaStore.Files.FileColumns.DATA + " LIKE ?", new String[]{"%.pdf"}, null)) {
                // The null check covers a provider that returns no cursor; try-with-resources
                // closes a non-null cursor either way.
                while (cursor != null && cursor.moveToNext()) {
                    found.add(new File(cursor.getString(0)));
                }
            }
            // The storage walk runs only when the media store gave nothing, so its results are
            // never mixed with the store's.
            if (found.isEmpty()) {
                collectPdfs(Environment.getExternalStorageDirectory(), found);
            }
            ArrayList<File> kept = new ArrayList<>();
            for (File file : found) {
                // Store entries may point at deleted or tiny files, so each one is checked on
                // disk; a file directly inside a hidden folder is dropped.
                if (file.exists() && file.length() > 10 && !file.getParentFile().isHidden()) {
                    kept.add(file);
                }
            }
            Collections.sort(kept, new Comparator<File>() {
                public int compare(File a, File b) {
                    // The arguments are swapped to put the newest first: a file modified at 200
                    // sorts before one modified at 100.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            ArrayList<PdfFileItem> items = new ArrayList<>();
            for (File file : kept) {
                PdfFileItem item = new PdfFileItem();
                item.setPath(file.getAbsolutePath());
                items.add(item);
            }
            return items;
        }

        /**
         * Recurses depth-first into every non-hidden folder and adds files whose name ends in
         * ".pdf" in any case; an unreadable folder, for which listFiles gives null, is skipped.
         */
        public void collectPdfs(File dir, ArrayList<File> found) {
            File[] children = dir.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    if (!child.isHidden()) {
                        collectPdfs(child, found);
                    }
                } else if (child.getName().toLowerCase().endsWith(".pdf")) {
                    found.add(child);
                }
            }
        }

        @Override
        public void onPostExecute(ArrayList<PdfFileItem> items) {
            // Runs on the main thread, so allFiles is only replaced on the same thread that
            // filters it.
            allFiles = items;
            adapter = new PdfListAdapter(EncryptFilesListing.this, items, EncryptFilesListing.this);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            // Applies whatever was typed during loading; this also sets the visibility of the
            // empty-list layout.
            showMatching(searchView.getText().toString());
        }
    }
}
