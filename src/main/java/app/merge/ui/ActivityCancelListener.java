package app.merge.ui;

import android.content.DialogInterface;

import com.galvaro.pdfcombiner.modules.merge_module.NewMergePDFActivity;

/**
 * Forwards cancellation of the dialog to the activity's onCancelled.
 */
public class ActivityCancelListener implements DialogInterface.OnCancelListener
{public final NewMergePDFActivity activity;

    public ActivityCancelListener(NewMergePDFActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        activity.onCancelled();
    }
}
