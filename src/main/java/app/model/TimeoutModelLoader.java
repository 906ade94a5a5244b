/*
 * Builds Glide load data that fetches a ModelData over HTTP with HttpUrlFetcher, using a timeout
 * read from the options. When an ActionHandler is given, its EntryPool target is consulted first.
 * A pooled key of the model goes to the pool's c method, and a non-null result replaces the model.
 * Otherwise a fresh key and the model go to f. The first pooled key always returns to PooledKey's
 * shared deque.
 */
package app.model;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.handler.ActionHandler;
import app.loader.EntryPool;
import app.loader.LoadData;
import app.loader.ModelData;
import app.loader.ModelLoader;
import app.loader.PooledKey;

import java.util.ArrayDeque;

public final class TimeoutModelLoader implements ModelLoader {
    /**
     * Uses the key of Glide's HTTP URL loader timeout, with a default of 2500 milliseconds when
     * the options leave it unset.
     */
    public static final Option<Integer> timeoutOption = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    public final ActionHandler modelCache;

    public TimeoutModelLoader(ActionHandler holder) {
        modelCache = holder;
    }

    @Override
    public final boolean canHandle(Object url) {
        // Accepts every model; the cast in buildLoadData assumes each is a ModelData.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object input, int width, int height, Options options) {
        ModelData model = (ModelData) input;
        ModelData nonNullModel = model;
        if (modelCache != null) {
            PooledKey pooledKey = PooledKey.obtain(model);
            EntryPool pool = (EntryPool) modelCache.target;
            ModelData modelData = (ModelData) pool.c(pooledKey);

            // Explicitly recycle the pooled key since we won't be putting it in the cache. The
            // mutable key we obtain next may be put into the cache.
            ArrayDeque keyPool = PooledKey.pool;
            // PooledKey.pool is a shared ArrayDeque, which is not thread-safe, so the return is
            // synchronized on it.
            synchronized (keyPool) {
                keyPool.offer(pooledKey);
            }

            nonNullModel = modelData;

            // On a miss, a second key is obtained rather than reusing the one just returned to the
            // deque.
            if (modelData == null) {
                PooledKey liveKey = PooledKey.obtain(model);
                pool.f(liveKey, model);
                nonNullModel = model;
            }
        }

        // options.get falls back to the option default, so the unboxing gets 2500 when no timeout
        // was set.
        int timeout = (Integer) options.get(timeoutOption);
        return new LoadData(nonNullModel, new HttpUrlFetcher(nonNullModel, timeout));
    }
}
