// Stand-in for the inlined per-package signature cache (Glide's ApplicationVersionSignature).
package signature;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import cachekeys.CacheKey;

public class VersionSignatures {
    public static final ConcurrentMap<String, CacheKey> keysByPackage = new ConcurrentHashMap<>();
}
