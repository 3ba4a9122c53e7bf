/* Stand-in: the name the app's code gives com.flask.colorpicker.OnColorChangedListener (not served). */
package n3;

public interface b_2 {
    void a(int color);
}
