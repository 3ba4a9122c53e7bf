/*
 * Handles the save action of the watermark dialog. It reads the file name from the given field and
 * rejects an empty name or one whose PDF already exists in the activity's output directory.
 * Otherwise it creates the output file, starts the activity's WatermarkTask on it and closes the
 * save dialog.
 */
package com.galvaro.pdfcombiner.modules.addwm_module;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import helpers.EditTextUtils;

public class CreateWatermarkClickListener implements View.OnClickListener {
    public final AddWatermarkActivity activity;
    public final EditText nameField;

    public CreateWatermarkClickListener(AddWatermarkActivity activity, EditText nameField) {
        this.activity = activity;
        this.nameField = nameField;
    }

    @Override
    public void onClick(View v) {
        String name = EditTextUtils.getText(nameField);
        if (name.equals("")) {
            Toast.makeText(activity, "Please Enter File Name", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path is joined by plain string concatenation, so outputDir must end with a
        // separator: outputDir "/docs/" and name "a" give "/docs/a.pdf".
        if (new File(activity.outputDir + name + ".pdf").exists())
        {
            Toast.makeText(activity, "File already exist", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            File outputFile = activity.createOutputFile(name);
            outputFile.getAbsolutePath();
            // WatermarkTask is an inner class of the activity, so it is created through the
            // activity instance and kept in exportTask.
            activity.exportTask = activity.new WatermarkTask(outputFile);
            activity.exportTask.execute();
            activity.saveDialog.cancel();
        } catch (IOException e1) {
            e1.printStackTrace();
            Toast.makeText(activity, "Unable to add watermark", Toast.LENGTH_SHORT).show();
        }
    }
}
