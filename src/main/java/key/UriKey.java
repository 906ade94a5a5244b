package key;

import android.net.Uri;

import java.security.MessageDigest;

/** The cache key of a content Uri: two keys match when their Uris do. */
public final class UriKey implements CacheKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(uri.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UriKey && uri.equals(((UriKey) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return "UriKey{uri=" + uri + '}';
    }
}
