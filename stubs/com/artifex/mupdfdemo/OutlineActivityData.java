/*
 * Stand-in for MuPDF's OutlineActivityData: the holder of the document outline, which the app only clears.
 */
package com.artifex.mupdfdemo;

public class OutlineActivityData {
    /**
     * No outline fields or getter here, unlike MuPDF's class.
     */
    private static OutlineActivityData singleton;

    public static void set(OutlineActivityData d) {
        singleton = d;
    }
}
