package app.loader;

import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import key.UriKey;

/** Loads a Uri as itself: the data handed on is the model, for decoders that take the Uri. */
public final class ResourceKey implements ModelLoader {
    public static final ResourceKey INSTANCE = new ResourceKey();

    private ResourceKey() {
    }

    @Override
    public boolean canHandle(Object model) {
        return model instanceof Uri;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return new LoadData(new UriKey((Uri) model), new SelfFetcher(model));
    }

    /** Hands its model to the callback at once; there is nothing to open or close. */
    private static final class SelfFetcher implements DataFetcher {
        private final Object model;

        SelfFetcher(Object model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback callback) {
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            return model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
