package app.cache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** The disk cache strategies that image loads pick from. */
public final class CacheStrategies {
    /** Glide's own default: keeps remote data and local results as Glide sees fit. */
    public static final DiskCacheStrategy DEFAULT_STRATEGY = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategies() {
    }
}
