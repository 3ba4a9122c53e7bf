/*
 * Stand-in: the name the app's code gives com.flask.colorpicker.builder.ColorPickerDialogBuilder (not served).
 * An AlertDialog holding a ColorPickerView; a is the AlertDialog builder, whose title and buttons the code sets
 * either through it or through its params a (d title, g/h positive, i/j negative); c is the picker view;
 * e(int) = initialColor, f(int) = wheelType, f = the alpha-slider flag (no alpha slider here), a() = build().
 */
package o3;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class c_2 {
    public static class Params {
        public CharSequence d, g, i;
        public DialogInterface.OnClickListener h, j;
    }

    public static class Alert extends AlertDialog.Builder {
        public final Params a = new Params();

        public Alert(Context context) {
            super(context);
        }
    }

    public final Alert a;
    public final ColorPickerView c;
    public boolean f = true;

    public c_2(Context context) {
        a = new Alert(context);
        c = new ColorPickerView(context);
        a.setView(c);
    }

    public c_2 e(int color) {
        c.e(color, true);
        return this;
    }

    /**
     * The wheel type is ignored here, unlike flask's wheelType(), which picks the wheel's renderer
     * and so its look.
     */
    public c_2 f(int wheelType) {
        return this;
    }

    public AlertDialog a() {
        if (a.a.d != null) a.setTitle(a.a.d);
        if (a.a.g != null) a.setPositiveButton(a.a.g, a.a.h);
        if (a.a.i != null) a.setNegativeButton(a.a.i, a.a.j);
        return a.create();
    }
}
