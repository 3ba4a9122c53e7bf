/*
 * Declares two getters that hand out source pages and source options.
 */
package app.reorder.source;

import bb.v_2;
import bb.w_2;

public interface PageSource {
    v_2 getSourcePages();
    w_2 getSourceOptions();
}
