/*
 * Handles the save button: reads the typed name and, if it is empty or a PDF of that name already
 * exists in the activity's output directory, shows a toast saying why. Otherwise it asks the
 * activity for the output file and the current page order, stores both the order and a new export
 * task on the activity, and starts that task.
 */
package com.galvaro.pdfcombiner.modules.reorder_module;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import helpers.EditTextUtils;

/** Validates the file name input and then starts the export task. */
public class NewFileClickListener implements View.OnClickListener {

    public final RearrangeModuleActivity activity;

    public final EditText fileNameInput;

    public NewFileClickListener(RearrangeModuleActivity activity, EditText fileNameInput) {
        this.activity = activity;
        this.fileNameInput = fileNameInput;
    }

    @Override
    public void onClick(View view) {
        String fileName = EditTextUtils.getText(fileNameInput);
        // Stays null on the success path, which returns before the toast at the end.
        String message = null;
        if (!"".equals(fileName)) {
            // The path is built by plain concatenation, so it matches only when outputDir ends
            // with a separator.
            if (!new File(activity.outputDir + fileName + ".pdf").exists()) {
                final File saveFile;
                try {
                    saveFile = activity.getOutputFile(fileName);
                    saveFile.getAbsolutePath();
                    activity.pageOrder = activity.getPageOrder();
                    Log.e("in_adapter_remove", "selected_pos " + activity.pageOrder);
                    // PdfExportTask is an inner class, so it needs the activity instance; keeping
                    // it in exportTask lets the cancel listener reach it.
                    activity.exportTask = activity.new PdfExportTask(saveFile);
                    activity.exportTask.execute();
                    // The dialog closes only after the task starts; if any step throws
                    // IOException, it stays open and a toast says so.
                    activity.saveDialog.cancel();
                } catch (final IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to rearrange this file", Toast.LENGTH_SHORT).show();
                }
                return;
            } else {
                message = "File already exist";
            }
        } else {
            message = "Please Enter File Name";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
