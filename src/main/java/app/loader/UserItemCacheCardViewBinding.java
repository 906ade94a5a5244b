/*
 * Declines any model that is not a Uri with a content, file or android.resource scheme; for one it
 * accepts, the Uri itself is the cache key and the factory opens the fetcher that reads it.
 */
package app.loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.Options;

import key.UriKey;

/** Loads local Uris (content, file and android.resource) through the fetchers its factory makes. */
public final class UserItemCacheCardViewBinding implements ModelLoader {
    public final UserInfoEditLayoutBinding factory;

    public UserItemCacheCardViewBinding(UserInfoEditLayoutBinding factory) {
        this.factory = factory;
    }

    @Override
    public boolean canHandle(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        // A relative Uri has a null scheme, and the equals calls on the constants then simply give
        // false, so it is declined.
        String scheme = ((Uri) model).getScheme();
        return ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return new LoadData(new UriKey(uri), factory.openUri(uri));
    }
}
