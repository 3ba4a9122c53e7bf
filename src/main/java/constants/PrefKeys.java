/*
 * Holds two constants that alias AppUtils' extra keys, so both names always resolve to the same
 * strings.
 */
package constants;

import app.pdf.AppUtils;

/** The folder list's names for the listing keys; the values are AppUtils' own. */
public class PrefKeys {
    public static final String FOLDER_PATH_KEY = AppUtils.EXTRA_FOLDER_PATH;
    public static final String PATH_EXTRA = AppUtils.EXTRA_PARENT_PATH;
}
