/* Stand-in: the name the remove-pages code gives com.flask.colorpicker.OnColorChangedListener (not served); added to ColorPickerView's f0. */
package colorpicker;

public interface ColorChangeListener extends n3.b_2 {
    void onColorChanged(int color);

    @Override
    default void a(int color) {
        onColorChanged(color);
    }
}
