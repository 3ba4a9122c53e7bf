/* Stand-in: the name the decompiled code gives com.flask.colorpicker.OnColorChangedListener (not served). */
package n3;

public interface b_2 {
    void a(int color);
}
