/*
 * Model loader for Uri models. On API 29 and later it accepts media store Uris and hands each load
 * to a CacheFile fetcher that holds both a File loader and a Uri loader. Each load is keyed by a
 * UriKey built from the Uri, and the requested size and options go unchanged to the fetcher.
 */
package app.model;

import com.bumptech.glide.load.Options;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.config.AppContextHolder;
import app.loader.LoadData;
import app.loader.ModelLoader;

import key.UriKey;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Class<?> modelClass;
    public final Context appContext;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader dataLoader, Class<?> dataClass) {
        // Keeps the application context, so the loader holds no reference to the passed Context
        // itself.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = dataLoader;
        this.modelClass = dataClass;
    }

    @Override
    public final boolean canHandle(Object model) {
        Uri url = (Uri) model;
        // Below API 29, every Uri is rejected, so this loader never takes part there.
        if (Build.VERSION.SDK_INT >= 29) {
            // Do a basic check to see if this is media store uri.
            return AppContextHolder.isMediaStoreUri(url);
        }
        return false;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        UriKey cacheKey = new UriKey(uri);
        Object state = CacheFile.STATE;
        CacheFile fetcher = new CacheFile(appContext, fileLoader, uriLoader, uri, width, height, options, modelClass);
        return new LoadData(cacheKey, fetcher);
    }

}
