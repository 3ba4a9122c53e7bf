/* Stand-in: the name the decompiled code gives androidx.core.util.Pools.Pool; hands on to it. */
package pools;

import androidx.core.util.Pools;

public interface Pool<T> extends Pools.Pool<T> {
}
