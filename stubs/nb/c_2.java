/* Stand-in: the name the decompiled code gives BouncyCastle's util.Selector; p() is its match(). */
package nb;

import org.bouncycastle.util.Selector;

public interface c_2 extends Selector {
    boolean p(Object obj);

    @Override
    default boolean match(Object obj) {
        return p(obj);
    }
}
