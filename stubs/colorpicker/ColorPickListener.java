/* Stand-in: the name the remove-pages code gives com.flask.colorpicker.OnColorSelectedListener (not served); added to ColorPickerView's g0. */
package colorpicker;

public interface ColorPickListener extends n3.c_2 {
    void onColorPicked(int color);

    @Override
    default void a(int color) {
        onColorPicked(color);
    }
}
