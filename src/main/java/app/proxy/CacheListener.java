package app.proxy;

/**
 * Told how much of a cached file is available. The proxy's notifier forwards cache progress to
 * each listener as a message (the file and the percent).
 */
public interface CacheListener {
}
