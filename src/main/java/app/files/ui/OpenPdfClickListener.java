/*
 * Handles the bottom sheet's choose-app option. It wraps the path in a FileProvider content URI,
 * asks the content resolver for its type and starts an ACTION_VIEW intent that grants read access
 * to the URI. Any exception, including no app able to view it, shows a short toast, and the sheet
 * is dismissed either way.
 */
package app.files.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class OpenPdfClickListener implements View.OnClickListener {

    public final FolderFilesAdapter adapter;
    public final String path;
    public final BottomSheetDialog dialog;

    public OpenPdfClickListener(FolderFilesAdapter adapter, String path, BottomSheetDialog dialog) {
        this.adapter = adapter;
        this.path = path;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", new File(path));
            String mimetype = adapter.context.getContentResolver().getType(uri);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setType("application/pdf");
            // setDataAndType overwrites the type set on the line above, so the resolver's answer
            // is the type the viewer receives.
            intent.setDataAndType(uri, mimetype);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(adapter.context, "No PDF Viewer found in your device ", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
