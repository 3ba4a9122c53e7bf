/*
 * Closes the dialog it was built with when the bound view is clicked, as the remove-file dialog's
 * cancel button does.
 */
package app.merge.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DialogDismissClickListener(SelectionAdapter adapter, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
