/*
 * Handles the save dialog's create button. It reads the entered name, builds mainDirectory + name
 * + ".pdf", and only when no such file exists creates the output file, refreshes the PDF list,
 * closes the save dialog and opens the export dialog. An empty name or an existing file only shows
 * a toast, and an exception in any step shows the failure toast.
 */
package app.merge.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import java.io.File;
import java.io.IOException;

import helpers.EditTextUtils;

public class CreateFileClickListener implements View.OnClickListener {@Override
public void onClick(View view) {
    String finalFileName = EditTextUtils.getText(fname_editText);
    if (!finalFileName.equals("")) {
        // Example: with mainDirectory "/docs/" and name "report", the existence check is on
        // "/docs/report.pdf".
        String fullfinalPath = activity.mainDirectory + finalFileName + ".pdf";
        File check = new File(fullfinalPath);
        if (!check.exists()) {
            try {
                File fpath = activity.createOutputFile(finalFileName);

                Log.e("in_path", "final_path " + fpath.getAbsolutePath());
                activity.refreshPdfInfos();
                // Cancelling rather than dismissing also runs the save dialog's cancel listener,
                // if it has one, before the export dialog opens.
                activity.saveDialog.cancel();

                activity.showExportDialog(fpath);


            } catch (Exception exception) {
                exception.printStackTrace();
                Toast.makeText(activity, "Combining PDF failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "File already exist", Toast.LENGTH_SHORT).show();
        }
    } else
        Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show();

}

    public CreateFileClickListener(NewMergePDFActivity activity, EditText fname_editText) {
        this.activity = activity;
        this.fname_editText = fname_editText;
    }

    public final NewMergePDFActivity activity;
    public final EditText fname_editText;

}
