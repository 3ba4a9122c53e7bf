/*
 * Holds one shared public array of thirteen int ids. Because the array is static, every reader
 * sees the same instance.
 */
package app.xmp.util;

/** Styleable attribute ids. */
public final class ResourceIds {
    public static final int[] attributeIds = {16843071, 16843072, 2130968695, 2130968696, 2130968697, 2130968699,
            2130968700, 2130968701, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782};

}
