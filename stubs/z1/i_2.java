/*
 * Stand-in: the name the app's code gives a Google Mobile Ads internal (not served): the builder of a
 * histogram, holding its bucket names and its lower and upper bounds.
 */
package z1;

import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final List<String> a = new ArrayList<>();
    public final List<Double> b = new ArrayList<>();
    public final List<Double> c = new ArrayList<>();
}
