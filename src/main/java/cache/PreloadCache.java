package cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

import app.tasks.NetworkStateReceiver;

/**
 * Reads a video's source into its cache file ahead of play (TaskRunner kind 5 does the reading).
 * With preloading on, reading stops once percentsPreLoad percent of the source is cached.
 */
public final class PreloadCache {
    public final NetworkStateReceiver source;
    public final FileCache cache;
    /** Guards appends against a stop. */
    public final Object lock = new Object();
    public volatile boolean stopped;
    public final AtomicInteger failureCount = new AtomicInteger();
    public volatile int percentsAvailable;
    public final int percentsPreLoad;
    public final boolean preloadEnabled;

    public PreloadCache(NetworkStateReceiver source, File file, boolean preloadEnabled, int percentsPreLoad) throws IOException {
        this.source = source;
        this.cache = new FileCache(file);
        this.preloadEnabled = preloadEnabled;
        this.percentsPreLoad = percentsPreLoad;
    }

    /** Works out how much of the source is cached, in percent, from offset of length bytes. */
    public void notifyProgress(long offset, long length) {
        int percents = length <= 0 ? 100 : (int) (offset * 100 / length);
        if (percents != percentsAvailable) {
            onPercentsChanged(percents);
        }
    }

    public void onPercentsChanged(int percents) {
        percentsAvailable = percents;
    }

    public void stop() {
        synchronized (lock) {
            stopped = true;
        }
    }

    /** Reading is over: the source and the cache file are closed. */
    public void closeSource() {
        source.close();
        cache.close();
    }

    /** The cached bytes: appended in order, complete once they hold the whole source. */
    public static final class FileCache {
        public final File file;
        private final RandomAccessFile data;
        public boolean completed;

        public FileCache(File file) throws IOException {
            this.file = file;
            this.data = new RandomAccessFile(file, "rw");
        }

        public synchronized long available() throws IOException {
            return data.length();
        }

        public synchronized void append(int length, byte[] buffer) throws IOException {
            data.seek(data.length());
            data.write(buffer, 0, length);
        }

        public synchronized void complete() throws IOException {
            completed = true;
            data.getFD().sync();
        }

        public synchronized void close() {
            try {
                data.close();
            } catch (IOException ignored) {
            }
        }
    }
}
