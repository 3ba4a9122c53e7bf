/*
 * Checks the name typed into nameField and starts a stamp export. An empty name, or a name whose
 * .pdf file already exists in the activity's output directory, gets a toast and no export.
 * Otherwise createOutputFile makes the file, a new StampFileSaveTask runs on it, and the save
 * dialog is cancelled.
 */
package com.galvaro.pdfcombiner.modules.stamp_module;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import helpers.EditTextUtils;

public class SaveStampClickListener implements View.OnClickListener {

    public final AddStampActivity activity;
    public final EditText nameField;

    public SaveStampClickListener(AddStampActivity activity, EditText editText) {

        this.activity = activity;
        nameField = editText;
    }

    @Override
    public void onClick(View view) {

        String fileName = EditTextUtils.getText(nameField);

        if (!fileName.equals("")) {

            // add extension
            String fileNameWithExtension = fileName + ".pdf";

            // check output file already exist or not
            if (!new File(activity.outputDir + fileNameWithExtension).exists()) {

                try {

                    // create and get file
                    File inputFile = activity.createOutputFile(fileName);
                    inputFile.getAbsolutePath();
                    activity.exportTask = activity.new StampFileSaveTask(inputFile);
                    activity.exportTask.execute();
                    // The dialog closes only after the export starts. On IOException it stays open
                    // and a toast says so.
                    activity.saveDialog.cancel();

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to add stamp", Toast.LENGTH_SHORT).show();
                }

            } else {

                Toast.makeText(activity, "File already exist", Toast.LENGTH_SHORT).show();
            }

        } else {

            Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show();
        }

    }

}
