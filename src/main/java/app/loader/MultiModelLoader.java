/*
 * Combines several ModelLoaders into one. It can handle a model if any inner loader can, and its
 * load data bundles every inner fetcher that produced data for that model. The list of loaders is
 * the caller's own list, not a copy, and the DigestPool is handed to the combining BitReader.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Arrays;

import key.CacheKey;
import com.bumptech.glide.load.Options;
import pool.DigestPool;

public final class MultiModelLoader implements ModelLoader {
    public final ArrayList loaders;
    public final DigestPool listPool;

    public MultiModelLoader(ArrayList arrayList, DigestPool digestPool) {
        this.loaders = arrayList;
        this.listPool = digestPool;
    }

    @Override
    public final boolean canHandle(Object object) {
        ArrayList arrayList = this.loaders;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (((ModelLoader) arrayList.get(i)).canHandle(object)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final LoadData buildLoadData(Object object, int i, int i2, Options options) {
        ArrayList arrayList = this.loaders;
        int size = arrayList.size();
        ArrayList fetchers = new ArrayList(size);
        CacheKey cacheKey = null;
        for (int i3 = 0; i3 < size; i3++) {
            ModelLoader modelLoader = (ModelLoader) arrayList.get(i3);
            if (modelLoader.canHandle(object)) {
                LoadData loadData = modelLoader.buildLoadData(object, i, i2, options);
                if (loadData != null) {
                    fetchers.add(loadData.fetcher);
                    // Each success overwrites the key, so the last loader that returns data
                    // supplies it; with loaders A, B and C where A and C succeed, the result has
                    // two fetchers and C's key.
                    cacheKey = loadData.key;
                }
            }
        }
        // When no inner loader produced data, null tells the caller that this loader cannot serve
        // the model.
        if (fetchers.isEmpty() || cacheKey == null) {
            return null;
        }
        return new LoadData(cacheKey, new BitReader(fetchers, this.listPool));
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + '}';
    }
}
