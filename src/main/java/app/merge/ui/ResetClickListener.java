package app.merge.ui;

import android.view.View;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

import java.util.Objects;

/**
 * Confirms leaving: clears the static selection, flags a reset, goes back, then closes the
 * back-press dialog.
 */
public class ResetClickListener implements View.OnClickListener
{
    public final NewMergePDFActivity activity;

    public ResetClickListener(NewMergePDFActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if(!Objects.isNull(NewMergePDFActivity.selectedFiles) || !Objects.isNull(NewMergePDFActivity.selectedPaths))
        {
            NewMergePDFActivity.selectedFiles.clear();
            NewMergePDFActivity.selectedPaths.clear();
        }
        // Set before onBackPressed so the flag is already true during that call.
        activity.exitConfirmed = true;
        activity.onBackPressed();
        NewMergePDFActivity.backPressDialog.dismiss();
    }
}
