/*
 * Builds a dialog titled "Choose color" through o3.c_2, passing it the parsed startColor, and
 * gives the ok button an o3.b_2 that wraps a selection listener. That listener stores the chosen
 * color as hex in startColor, copies it to both gradient ends of the stamp style, and re-renders
 * the stamp bitmap. The cancel handler is empty, so the stored colors stay as they were. After
 * show(), the dialog window is sized from the screen metrics.
 */
package com.galvaro.pdfcombiner.modules.stamp_module;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import colors.GradientColors;

import stamp.ui.StampTextRenderer;

import app.pdf.AppUtils;

public class BackgroundColorClickListener implements View.OnClickListener {

    public final AddStampActivity activity;

    public BackgroundColorClickListener(AddStampActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        o3.c_2 colorPickerBuilder = new o3.c_2(activity);
        colorPickerBuilder.a.setTitle("Choose color");
        // Color.parseColor throws IllegalArgumentException if startColor is not a color string it
        // accepts, so no dialog is shown in that case.
        colorPickerBuilder.e(Color.parseColor(activity.startColor));
        colorPickerBuilder.f(2);
        int footerSize = 12;
        colorPickerBuilder.c.setDensity(footerSize);
        n3.c_2 colorChangeListener = new n3.c_2() {
            @Override
            public void a(int selectedColor) {
            }
        };
        colorPickerBuilder.c.g0.add(colorChangeListener);
        o3.a_2 colorSelectListener = new o3.a_2() {
            @Override
            public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                activity.startColor = AppUtils.toHexColor(selectedColor);

                Log.e("in_addstamp", "bg_selected_color " + activity.startColor);

                // solid background: both gradient ends get the same color
                StampTextRenderer renderer = activity.stampEditor;
                GradientColors gradientColors = renderer.stampStyle.gradient;
                gradientColors.endColor = activity.startColor;
                gradientColors.startColor = activity.startColor;
                // Re-render only after both ends are set, so the preview shows the new solid fill
                // in one pass.
                renderer.renderBitmap();
            }
        };

        colorPickerBuilder.a.setPositiveButton("ok", new o3.b_2(colorPickerBuilder, colorSelectListener));

        colorPickerBuilder.a.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        Dialog dialog = colorPickerBuilder.a();

        dialog.show();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Example: a 1080 by 1920 screen gives a 900 by 960 dialog; the cast on the width drops
        // any fraction.
        dialog.getWindow().setLayout((int) ((double) width / 1.2), height / 2);

    }
}
