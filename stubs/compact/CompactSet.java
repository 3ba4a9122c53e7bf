/* Stand-in: the name the decompiled code gives androidx.collection.ArraySet (final there); hands on to one. */
package compact;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

public class CompactSet<E> extends AbstractSet<E> {
    private final ArraySet<E> set;

    public CompactSet(int capacity) {
        set = new ArraySet<>(capacity);
    }

    @Override
    public boolean add(E e) {
        return set.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
