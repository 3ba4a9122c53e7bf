/*
 * Handles the delete control on a selected-file row by opening the remove-file confirmation for
 * that item; nothing is removed until that dialog is confirmed.
 */
package app.merge.ui;

import android.view.View;

import model.PdfFileItem;

public class DeleteClickListener implements View.OnClickListener
{
        public final SelectionAdapter adapter;
        public final PdfFileItem item;

        public DeleteClickListener(SelectionAdapter adapter, PdfFileItem item)
        {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View view)
        {
            try {
                SelectionAdapter.showDeleteDialog(adapter,item);
            } catch (Exception e) {
                // Errors while building the dialog are only printed.
                e.printStackTrace();
            }

        }


}
