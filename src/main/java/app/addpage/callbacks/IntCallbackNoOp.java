/*
 * Implements n3.b_2 with a method a that ignores its int argument; the activity passed in is not
 * stored.
 */
package app.addpage.callbacks;

import com.galvaro.pdfcombiner.modules.addpage_module.AddPageNoActivity;

public class IntCallbackNoOp implements n3.b_2 {
    public IntCallbackNoOp(AddPageNoActivity addPageNoActivity) {
    }

    @Override
    public void a(int value) {
    }
}
