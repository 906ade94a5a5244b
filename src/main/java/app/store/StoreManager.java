package app.store;

import app.proxy.SourceInfo;

/**
 * Keeps what is known about each cached URL (its length and MIME type), so a later play need not
 * ask the server again.
 */
public interface StoreManager {
    /** What is stored for url, or null when nothing is. */
    SourceInfo get(String url);

    /** Stores (or replaces) what is known about url. */
    void put(String url, SourceInfo sourceInfo);

    void release();
}
