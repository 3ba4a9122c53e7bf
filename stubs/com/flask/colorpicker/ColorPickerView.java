/*
 * Stand-in for com.flask.colorpicker.ColorPickerView (not served): a field of hues (across) and lightness (down).
 * A drag reports each colour to the OnColorChangedListeners (f0), lifting the finger reports the colour to the
 * OnColorSelectedListeners (g0). d/e(int, boolean) are the app's names for setColor/setInitialColor.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {
    public final ArrayList<n3.b_2> f0 = new ArrayList<>();
    public final ArrayList<n3.c_2> g0 = new ArrayList<>();
    private final Paint paint = new Paint();
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (200 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * The updateText flag is ignored.
     */
    public void d(int color, boolean updateText) {
        selectedColor = color;
        invalidate();
    }

    public void e(int color, boolean updateText) {
        d(color, updateText);
    }

    /**
     * Density is ignored here; the field is always drawn in 4-pixel rows, where the library uses
     * it for its wheel.
     */
    public void setDensity(int density) {
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int y = 0; y < getHeight(); y += 4) {
            float shade = y / (float) getHeight();
            int[] row = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
            for (int k = 0; k < row.length; k++) row[k] = darken(row[k], shade);
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, row, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, y, getWidth(), y + 4, paint);
        }
    }

    private static int darken(int color, float shade) {
        return Color.rgb((int) (Color.red(color) * (1 - shade)), (int) (Color.green(color) * (1 - shade)),
                (int) (Color.blue(color) * (1 - shade)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) return true;
        float fx = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        float hue = fx * 360f;
        float shade = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        selectedColor = Color.HSVToColor(new float[]{hue % 360f, 1f, 1f - shade});
        for (n3.b_2 l : f0) l.a(selectedColor);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (n3.c_2 l : g0) l.a(selectedColor);
        }
        invalidate();
        return true;
    }
}
