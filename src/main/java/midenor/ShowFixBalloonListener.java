package midenor;

import android.view.View;

import com.galvaro.pdfcombiner.R;
import com.galvaro.pdfcombiner.modules.split_module.NewSplitActivity;

public class ShowFixBalloonListener implements View.OnClickListener {
    public final NewSplitActivity activity;

    public ShowFixBalloonListener(NewSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is set on fixTooltip before a() is called, and is read from resources on
        // every click.
        activity.fixTooltip.setText(activity.getResources().getString(R.string.fix_string));
        activity.fixTooltip.build().showAlignBottom(activity.fixHelpView, 50, 0);
    }
}
