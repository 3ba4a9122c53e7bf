package midenor;

import android.view.View;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class ShowCustomBalloonListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public ShowCustomBalloonListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is set on customTooltip before a() is called, and is read from resources on
        // every click.
        activity.customTooltip.setText(activity.getResources().getString(R.string.custom_string));
        activity.customTooltip.build().showAlignBottom(activity.customHelpView, 50, 0);
    }
}
