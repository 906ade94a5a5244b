/*
 * Wraps one of two Glide model loaders: loadData chooses a loader, builds its inner fetcher on the
 * calling thread, stores it in delegate and hands the request on, while cancel and cleanup reach
 * whichever inner fetcher has been stored by then. The cancelled flag and delegate are volatile,
 * so a cancel from another thread before or during loadData still reaches the inner fetcher.
 */
package app.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

import app.loader.LoadData;
import app.loader.ModelLoader;

/**
 * Fetches a media store uri (API 29+): through its file path with the file loader where storage
 * is still legacy, else through the uri loader, asking for the original when location access is
 * granted.
 */
public final class CacheFile implements DataFetcher {
    /** The column the file path is read from. */
    public static final String[] STATE = { MediaStore.MediaColumns.DATA };

    private final Context context;
    private final ModelLoader fileLoader;
    private final ModelLoader uriLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class<?> dataClass;
    /**
     * Set by cancel even before any delegate exists; loadData checks it right after storing the
     * delegate.
     */
    private volatile boolean cancelled;
    private volatile DataFetcher delegate;

    public CacheFile(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height,
            Options options, Class<?> dataClass) {
        // Keeps the application context, which outlives any screen that started the load.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            // May throw FileNotFoundException from the media store lookup, which the catch below
            // reports as a failed load.
            DataFetcher fetcher = buildDelegate();
            // Null when the chosen loader builds no load data for this model.
            if (fetcher == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            // The delegate is stored before cancelled is read: a cancel that came earlier is
            // caught by the flag, and one that comes later finds the delegate and cancels it
            // directly.
            delegate = fetcher;
            if (cancelled) {
                cancel();
            } else {
                fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private DataFetcher buildDelegate() throws FileNotFoundException {
        LoadData loadData;
        if (Environment.isExternalStorageLegacy()) {
            // Legacy storage reads the file path from the media store row and loads that file
            // directly.
            loadData = fileLoader.buildLoadData(queryFile(), width, height, options);
        } else {
            // With media location access granted, setRequireOriginal asks for the unredacted
            // original, so location metadata is kept.
            boolean original = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            loadData = uriLoader.buildLoadData(original ? MediaStore.setRequireOriginal(uri) : uri, width, height,
                    options);
        }
        return loadData == null ? null : loadData.fetcher;
    }

    private File queryFile() throws FileNotFoundException {
        // The try-with-resources block closes the cursor on every path, including the throws
        // below.
        try (Cursor cursor = context.getContentResolver().query(uri, STATE, null, null, null)) {
            // A null cursor or an empty result means the uri has no media store row.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is missing,
            // and that exception is not caught here.
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        // Reads the volatile field once, so the null check and the call see the same fetcher.
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        // Always reports LOCAL, for both the file path and the uri path.
        return DataSource.LOCAL;
    }
}
