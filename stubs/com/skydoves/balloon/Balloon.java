package com.skydoves.balloon;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the Balloon hint library: a text popup shown below an anchor.
 */
public class Balloon {

    public final PopupWindow popup;

    public Balloon(Builder builder) {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.DKGRAY);
        int pad = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
    }

    public void showAlignBottom(View anchor, int xOff, int yOff) {
        // The popup drops from the anchor's lower-left corner, while the Balloon library centres
        // the balloon horizontally under the anchor before adding the offsets.
        popup.showAsDropDown(anchor, xOff, yOff);
    }

    public static class Builder {
        public final Context context;
        public CharSequence text = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Balloon build() {
            return new Balloon(this);
        }
    }
}
