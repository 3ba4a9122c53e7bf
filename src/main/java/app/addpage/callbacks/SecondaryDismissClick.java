/*
 * Click handler whose only action is to dismiss backDialog, unlike BackPressDismissClick, which
 * first sets exitConfirmed and calls onBackPressed.
 */
package app.addpage.callbacks;

import android.view.View;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class SecondaryDismissClick implements View.OnClickListener {
    public final AddPageNoActivity activity;

    public SecondaryDismissClick(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.backDialog.dismiss();
    }
}
