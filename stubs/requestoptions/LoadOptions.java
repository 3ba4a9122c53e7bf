// Stand-in for the inlined request options (Glide's RequestOptions): only the cache signature is set.
package requestoptions;

import cachekeys.CacheKey;

public class LoadOptions {
    public CacheKey signature;

    public LoadOptions signature(CacheKey key) {
        this.signature = key;
        return this;
    }
}
