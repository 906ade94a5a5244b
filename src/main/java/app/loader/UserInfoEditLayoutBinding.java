package app.loader;

import android.net.Uri;

/** Makes the fetcher that reads a local (content, file or resource) Uri. */
public interface UserInfoEditLayoutBinding {
    com.bumptech.glide.load.data.DataFetcher openUri(Uri uri);
}
