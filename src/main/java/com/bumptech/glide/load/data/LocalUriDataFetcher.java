/*
 * Chooses one of three ContentResolver-backed fetchers once, in the constructor, and hands every
 * DataFetcher call to that one fetcher unchanged. Loading, cleanup, cancellation, the data class
 * and the data source therefore all come from the same delegate.
 */
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Fetches a local (content, file or resource) Uri through the ContentResolver. kind picks what
 * is read: 0 a file descriptor, 1 an InputStream, any other an asset file descriptor.
 */
public final class LocalUriDataFetcher implements DataFetcher<Object> {
    /**
     * Set exactly once by the constructor's switch and never null, because the default branch
     * covers every kind other than 0 and 1.
     */
    private final DataFetcher delegate;

    public LocalUriDataFetcher(int kind, Uri uri, ContentResolver contentResolver) {
        switch (kind) {
            case 0:
                delegate = new FileDescriptorLocalUriFetcher(contentResolver, uri);
                break;
            case 1:
                delegate = new StreamLocalUriFetcher(contentResolver, uri);
                break;
            // Every kind except 0 and 1, negative ones included, lands here: kind 2 and kind -1
            // both get the asset file descriptor fetcher.
            default:
                delegate = new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
                break;
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        // The callback gets whatever the delegate produces; nothing here adds threading or error
        // handling.
        delegate.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        // The class reported depends on kind, so read it here rather than assuming a particular
        // type.
        return delegate.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return delegate.getDataSource();
    }
}
