package app.addpage.callbacks;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class PageNumberSetter implements n3.c_2 {
    public final AddPageNoActivity activity;

    public PageNumberSetter(AddPageNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int value) {
        // Only stages the value; ConfirmPageClick copies it into selectedColor.
        this.activity.pendingColor = value;
    }
}
