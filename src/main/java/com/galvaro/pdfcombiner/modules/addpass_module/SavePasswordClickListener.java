/*
 * Handles the done button of AddPasswordActivity's save dialog. It checks the typed name against
 * outputDirPath and starts an EncryptTask writing to the file from createOutputFile. It then
 * cancels the save dialog.
 */
package com.galvaro.pdfcombiner.modules.addpass_module;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import helpers.EditTextUtils;

public class SavePasswordClickListener implements View.OnClickListener {

    public final EditText text;
    public final AddPasswordActivity activity;

    public SavePasswordClickListener(AddPasswordActivity activity, EditText filenameEdit) {
        this.activity = activity;
        this.text = filenameEdit;
    }

    @Override
    public void onClick(View v) {
        String filename = EditTextUtils.getText(text);
        // An empty name, an existing file or an IOException shows a toast and leaves the dialog
        // open for another try. For example, "report" is refused when outputDirPath already holds
        // report.pdf.
        if (!filename.equals("")) {
            File file = new File(activity.outputDirPath + filename + ".pdf");
            if (!file.exists()) {
                try {
                    File outputFile = activity.createOutputFile(filename);

                    outputFile.getAbsolutePath();

                    // Constructing the task shows the export dialog, so the save dialog is
                    // cancelled only after the task is running.
                    this.activity.exportTask = this.activity.new EncryptTask(outputFile);
                    this.activity.exportTask.execute();

                    this.activity.saveDialog.cancel();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Unable to add password", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "File already exist", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show();
        }
    }
}
