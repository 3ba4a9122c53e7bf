/*
 * Holds no field, so an instance keeps no reference to the RearrangeModuleActivity passed in, and
 * every instance behaves the same.
 */
package app.reorder.ui;

import com.galvaro.pdfcombiner.modules.reorder_module.RearrangeModuleActivity;

/**
 * Ignores every value passed to a, and the activity argument is unused.
 */
public class NoOpColorListener implements n3.b_2 {

    public NoOpColorListener (RearrangeModuleActivity activity) {
    }

    @Override
    public void a(int color) {}
}
