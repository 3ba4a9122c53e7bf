/*
 * Start and end bounds of one range, as longs.
 */
package midenor;

public class LongRange {
    public long start, end;
}
