package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

import pool.DigestPool;

/**
 * The fetcher of MultiModelLoader: tries its fetchers in list order and hands on the first data
 * that one of them loads. The failures met on the way are gathered in a list taken from listPool
 * and reported together when every fetcher failed.
 */
public final class BitReader implements DataFetcher<Object>, DataFetcher.DataCallback<Object> {
    private final List fetchers;
    private final DigestPool listPool;
    private int current;
    private Priority priority;
    private DataCallback<Object> callback;
    private List<Throwable> exceptions;
    private volatile boolean cancelled;

    public BitReader(List fetchers, DigestPool listPool) {
        this.fetchers = fetchers;
        this.listPool = listPool;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        this.priority = priority;
        this.callback = (DataCallback<Object>) callback;
        this.exceptions = (List<Throwable>) listPool.acquire();
        fetcher(current).loadData(priority, this);
        if (cancelled) {
            cancel();
        }
    }

    private DataFetcher<Object> fetcher(int index) {
        return (DataFetcher<Object>) fetchers.get(index);
    }

    @Override
    public void cleanup() {
        if (exceptions != null) {
            exceptions.clear();
            listPool.release(exceptions);
        }
        exceptions = null;
        for (Object fetcher : fetchers) {
            ((DataFetcher) fetcher).cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        for (Object fetcher : fetchers) {
            ((DataFetcher) fetcher).cancel();
        }
    }

    @Override
    public Class<Object> getDataClass() {
        return fetcher(0).getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return fetcher(0).getDataSource();
    }

    @Override
    public void onDataReady(Object data) {
        if (data != null) {
            callback.onDataReady(data);
        } else {
            startNext();
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        if (exceptions != null) {
            exceptions.add(e);
        }
        startNext();
    }

    /** Moves on to the next fetcher, or reports all failures when none is left. */
    private void startNext() {
        if (cancelled) {
            return;
        }
        if (current < fetchers.size() - 1) {
            current++;
            fetcher(current).loadData(priority, this);
        } else {
            callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
        }
    }
}
