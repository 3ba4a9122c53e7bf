package k9;

import android.widget.EditText;

/** The text of an edit field as typed: spaces count, nothing is trimmed. */
public final class EditTextUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
