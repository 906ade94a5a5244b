package app.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import java.io.IOException;

import key.UriKey;

/**
 * Loads Android resource ids (Integer models). Made with an opener, it opens the resource itself
 * in the theme that the options name; made with a Uri loader, it turns the id into its
 * android.resource Uri and hands that on.
 */
public final class ResourceModelLoader implements ModelLoader {
    private final Context context;
    private final ImageLoaderCallback opener;
    private final Resources resources;
    private final ModelLoader uriLoader;

    public ResourceModelLoader(Context context, ImageLoaderCallback opener) {
        this.context = context.getApplicationContext();
        this.opener = opener;
        this.resources = null;
        this.uriLoader = null;
    }

    public ResourceModelLoader(Resources resources, ModelLoader uriLoader) {
        this.context = null;
        this.opener = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof Integer;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        int id = (Integer) model;
        if (opener != null) {
            Resources.Theme theme = options == null ? null : options.get(ResourceDrawableDecoder.THEME);
            Resources themed = theme != null ? theme.getResources() : context.getResources();
            Uri uri = resourceUri(themed, id);
            return uri == null ? null : new LoadData(new UriKey(uri), new OpenerFetcher(themed, theme, id, opener));
        }
        Uri uri = resourceUri(resources, id);
        // An id the resources don't know is declined.
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    /** android.resource://package/type/name for the id, or null when it is unknown. */
    private static Uri resourceUri(Resources resources, int id) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Opens the resource through the opener when asked, and closes what it opened on cleanup. */
    private static final class OpenerFetcher implements DataFetcher {
        private final Resources resources;
        private final Resources.Theme theme;
        private final int id;
        private final ImageLoaderCallback opener;
        private Object data;

        OpenerFetcher(Resources resources, Resources.Theme theme, int id, ImageLoaderCallback opener) {
            this.resources = resources;
            this.theme = theme;
            this.id = id;
            this.opener = opener;
        }

        @Override
        public void loadData(Priority priority, DataCallback callback) {
            try {
                data = opener.openRawResource(resources, id, theme);
                callback.onDataReady(data);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (data != null) {
                try {
                    opener.closeStream(data);
                } catch (IOException ignored) {
                    // Nothing more can be done with a stream that won't close.
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            return opener.getStreamType();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
