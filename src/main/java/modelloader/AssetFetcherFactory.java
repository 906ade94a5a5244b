package modelloader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

/** Makes the fetcher that reads one file of the app's assets. */
public interface AssetFetcherFactory {
    e_2<?> buildFetcher(AssetManager manager, String path);
}
