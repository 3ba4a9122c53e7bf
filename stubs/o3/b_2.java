/*
 * Stand-in: the button listener flask's ColorPickerDialogBuilder (o3.c_2) wraps around a ColorPickerClickListener:
 * it hands on the colour the picker holds.
 */
package o3;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.c.getSelectedColor();
        // allColors here holds one colour, unlike flask's initial-colour list.
        listener.a(dialog, color, new Integer[]{color});
    }
}
