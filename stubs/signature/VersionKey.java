// Stand-in for the inlined version signature key (Glide's ObjectKey over the app's version code).
package signature;

import cachekeys.CacheKey;

public class VersionKey implements CacheKey {
    public final Object value;

    /**
     * Accepts null, unlike Glide's ObjectKey, which rejects it.
     */
    public VersionKey(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionKey && value.equals(((VersionKey) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
