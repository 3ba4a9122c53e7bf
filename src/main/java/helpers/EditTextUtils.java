/*
 * Converts the field's Editable content to a String with no trimming, so surrounding spaces are
 * kept.
 */
package helpers;

import android.widget.EditText;

/**
 * The text typed in a field, as typed.
 */
public final class EditTextUtils {

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
