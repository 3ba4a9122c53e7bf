/*
 * Holds one constant, DEFAULT_VALUE, set to 0 in the static block. Since it is assigned there
 * rather than inline, it is not a compile-time constant, so reading it runs that block.
 */
package envelope;

import java.util.HashSet;
import java.util.Set;

public class CipherSupport
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;

        Set algorithms = new HashSet();

        algorithms.add("DES");
        algorithms.add("DESEDE");

        algorithms.add(ra.a_2.a.M);
        algorithms.add(sa.b_2.j.M);
        algorithms.add(sa.b_2.j.M);
        algorithms.add(sa.b_2.A.M);
    }
}
