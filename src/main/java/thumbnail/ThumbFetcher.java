/*
 * Serves Glide one media store thumbnail as a stream: loadData asks the opener for the Uri's
 * stream and passes it to the callback, or reports the failure instead. The stream is kept in a
 * field so that cleanup, which Glide calls after the load, can close it.
 */
package thumbnail;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;

/** Fetches the thumbnail of a media store Uri for Glide, through an opener of its kind. */
public final class ThumbFetcher implements DataFetcher<InputStream> {
    private final Uri uri;
    private final ThumbnailStreamOpener opener;
    private InputStream stream;

    private ThumbFetcher(Uri uri, ThumbnailStreamOpener opener) {
        this.uri = uri;
        this.opener = opener;
    }

    public static ThumbFetcher create(Context context, Uri uri, ThumbnailStreamOpener opener) {
        return new ThumbFetcher(uri, opener);
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            // Failures of the opener, checked or unchecked, go to onLoadFailed instead of out of
            // loadData.
            stream = opener.open(uri);
        } catch (IOException | RuntimeException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(stream);
    }

    @Override
    public void cleanup() {
        // stream is still null when the opener failed or loadData never ran, so then there is
        // nothing to close.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
