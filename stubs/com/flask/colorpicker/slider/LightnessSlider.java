/* Stand-in for com.flask.colorpicker.slider.LightnessSlider (not served): the code only finds it; the picker view beside it sets lightness itself. */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LightnessSlider extends View {
    public LightnessSlider(Context context, AttributeSet attrs) {
        // Draws nothing, unlike the library's slider.
        super(context, attrs);
    }
}
