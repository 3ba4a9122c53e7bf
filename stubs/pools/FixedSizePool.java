/* Stand-in: the name the decompiled code gives androidx.core.util.Pools.SimplePool; hands on to it. */
package pools;

import androidx.core.util.Pools;

public class FixedSizePool<T> extends Pools.SimplePool<T> implements Pool<T> {
    public FixedSizePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
