/*
 * Stores nothing: write and delete do nothing, and getFile always returns null, so every lookup
 * misses.
 */
package cache;

import key.CacheKey;
import app.core.AppHelper;

import java.io.File;

public final class NoOpDiskCacheStorage implements DiskCacheStorage {

    @Override
    public final void write(CacheKey key, AppHelper cacheResource) {
    }

    @Override
    public final File getFile(CacheKey key) {
        return null;
    }

    @Override
    public void delete(CacheKey key) {
    }
}
