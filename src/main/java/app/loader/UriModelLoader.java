/*
 * ModelLoader for media-store Uris with three modes. Mode 0 accepts any media-store Uri and builds
 * a ContentFetcher that resolves it to a File. Mode 1 accepts Uris without a "video" path segment
 * and mode 2 accepts those with one. Both build thumbnail fetchers, but only for small requested
 * sizes, and mode 2 also requires a FRAME_TIME option of -1. Modes 1 and 2 keep the application
 * context, while mode 0 keeps the context it was given.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import app.config.AppContextHolder;
import key.UriKey;
import com.bumptech.glide.load.Options;
import thumbnail.ThumbFetcher;
import thumbnail.ThumbnailStreamOpener;
import thumbnail.ThumbnailVideoOpener;
import video.UserItemHistoryCardViewBinding;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final int mode;

    public UriModelLoader(Context context, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final boolean canHandle(Object object) {
        switch (this.mode) {
            case 0:
                return AppContextHolder.isMediaStoreUri((Uri) object);
            case 1:
                Uri uri = (Uri) object;
                // contains matches whole path segments, so a segment such as "videos" does not
                // count as video.
                return AppContextHolder.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) object;
                return AppContextHolder.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
        }
    }

    @Override
    public final LoadData buildLoadData(Object object, int i, int i2, Options options) {
        LoadData loadData;
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) object;
                UriKey uriKey = new UriKey(uri);
                String[] projection = ContentFetcher.PROJECTION;
                loadData = new LoadData(uriKey, new ContentFetcher(0, this.context, uri));
                break;
            case 1:
                Uri uri2 = (Uri) object;
                // Integer.MIN_VALUE is Glide's original-size marker, so only explicit sizes up to
                // 512 by 384 get a thumbnail. For example, 400x300 passes, while 600x300 or
                // 400x400 yields null.
                if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) {
                    loadData = null;
                } else {
                    UriKey uriKey2 = new UriKey(uri2);
                    Object thumbnailStreamOpener = ThumbnailStreamOpener.instance;
                    loadData = new LoadData(uriKey2, ThumbFetcher.create(this.context, uri2, new ThumbnailStreamOpener(this.context.getContentResolver())));
                }
                break;
            default:
                Uri uri3 = (Uri) object;
                if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384) {
                    loadData = null;
                } else {
                    Long l = (Long) options.get(UserItemHistoryCardViewBinding.FRAME_TIME);
                    // An absent FRAME_TIME option, or any value other than -1, also yields null.
                    if (l != null && l.longValue() == -1) {
                        UriKey uriKey3 = new UriKey(uri3);
                        Object thumbnailVideoOpener = ThumbnailVideoOpener.instance;
                        loadData = new LoadData(uriKey3, ThumbFetcher.create(this.context, uri3, new ThumbnailVideoOpener(this.context.getContentResolver())));
                    } else {
                        loadData = null;
                    }
                }
                break;
        }
        return loadData;
    }
}
