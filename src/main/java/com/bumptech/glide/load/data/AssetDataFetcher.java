package com.bumptech.glide.load.data;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one file of the app's assets. Kind 1 opens it as a stream; any other kind as a file
 * descriptor.
 */
public final class AssetDataFetcher implements DataFetcher<Object> {
    public final AssetManager manager;
    public final String path;
    public final int kind;
    private Object data;

    public AssetDataFetcher(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        try {
            data = kind == 1 ? manager.open(path) : manager.openFd(path);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            ((Closeable) data).close();
        } catch (IOException ignored) {
            // Nothing left to free.
        }
    }

    @Override
    public void cancel() {
        // An asset opens at once, so there is nothing to stop.
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class) (kind == 1 ? InputStream.class : AssetFileDescriptor.class);
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
