/*
 * Matches asset Uris and turns each into load data: canHandle checks the scheme and first path
 * segment, and buildLoadData cuts the fixed prefix off the Uri's text to get the asset path,
 * pairing a UriKey of the Uri with the factory's fetcher for that path.
 */
package modelloader;

import android.content.res.AssetManager;
import android.net.Uri;

import app.loader.LoadData;
import app.loader.ModelLoader;
import key.UriKey;

/** Loads Uris of the form file:///android_asset/path from the app's assets. */
public final class AssetUriLoader implements ModelLoader {
    private static final int PREFIX_LENGTH = "file:///android_asset/".length();
    public final AssetManager assetManager;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory factory) {
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        Uri uri = (Uri) model;
        // Expects a Uri whose text begins with the prefix, as canHandle checked.
        String path = uri.toString().substring(PREFIX_LENGTH);
        return new LoadData(new UriKey(uri), factory.buildFetcher(assetManager, path));
    }
}
