// Stand-in for the inlined cache key type (Glide's Key).
package cachekeys;

/**
 * This interface declares nothing, whereas Glide's Key requires updateDiskCacheKey(MessageDigest).
 */
public interface CacheKey {
}
