/* Stand-in: the name the app's code gives com.flask.colorpicker.OnColorSelectedListener (not served). */
package n3;

public interface c_2 {
    void a(int color);
}
