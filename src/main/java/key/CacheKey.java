package key;

import com.bumptech.glide.load.Key;

/** Identifies a cached resource: Glide's Key, under the name the cache code uses. */
public interface CacheKey extends Key {
}
