/*
 * Pairs a cache key with the fetcher that loads its data. The alternate-locations list is always
 * the shared immutable empty list, so each LoadData carries exactly one fetcher.
 */
package app.loader;

import java.util.Collections;
import java.util.List;

import key.CacheKey;

public final class LoadData {
    public final CacheKey key;
    public final List alternateLocations;
    public final com.bumptech.glide.load.data.DataFetcher fetcher;

    public LoadData(CacheKey cacheKey, com.bumptech.glide.load.data.DataFetcher fetcher) {
        List emptyList = Collections.EMPTY_LIST;
        support.Preconditions.checkNotNull(cacheKey, "Argument must not be null");
        this.key = cacheKey;
        support.Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.alternateLocations = emptyList;
        support.Preconditions.checkNotNull(fetcher, "Argument must not be null");
        this.fetcher = fetcher;
    }
}
