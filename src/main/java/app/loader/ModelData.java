package app.loader;

import com.bumptech.glide.load.model.GlideUrl;

import key.CacheKey;

/**
 * An HTTP image model: Glide's GlideUrl that is also the cache key of its LoadData, so
 * TimeoutModelLoader can fetch it and key the result by it.
 */
public class ModelData extends GlideUrl implements CacheKey {
    public ModelData(String url) {
        super(url);
    }
}
