/*
 * Handles the done button of AddPageNoActivity's save dialog. It takes the typed file name and
 * refuses an empty name or one whose PDF already exists in the activity's outputDir. Otherwise it
 * starts the activity's ExportTask on the file returned by createOutputFile and cancels
 * saveDialog.
 */
package com.galvaro.pdfcombiner.modules.addpage_module;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import helpers.EditTextUtils;

public class AddPageClickListener implements View.OnClickListener {

    public final AddPageNoActivity activity;
    public final EditText text;

    public AddPageClickListener(AddPageNoActivity activity, EditText editText) {
        this.activity = activity;
        this.text = editText;
    }


    @Override
    public void onClick(View view) {
        String filename = EditTextUtils.getText(text);
        // Each failure leaves saveDialog open with a toast: an empty name, an existing file, or an
        // IOException from createOutputFile. The user can then edit the name and tap again.
        if (!filename.equals("")) {
            File file = new File(activity.outputDir + filename + ".pdf");
            if (!file.exists()) {
                try {
                    File outputFile = activity.createOutputFile(filename);
                    outputFile.getAbsolutePath();

                    // The task is stored on the activity before execute(), so the activity holds a
                    // reference to the running export.
                    this.activity.exportTask = this.activity.new ExportTask(outputFile);
                    this.activity.exportTask.execute();
                    this.activity.saveDialog.cancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to add page numbers", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "File already exist", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show();
        }
    }
}
