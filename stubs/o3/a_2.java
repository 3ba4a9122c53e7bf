/* Stand-in: the name the app's code gives com.flask.colorpicker.builder.ColorPickerClickListener (not served). */
package o3;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
