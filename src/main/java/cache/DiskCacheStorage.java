/*
 * Disk cache contract: write a resource by key, find its file, delete it.
 */
package cache;

import key.CacheKey;
import app.core.AppHelper;

import java.io.File;

public interface DiskCacheStorage {

    void write(CacheKey key, AppHelper cacheResource);

    File getFile(CacheKey key);

    void delete(CacheKey key);
}
